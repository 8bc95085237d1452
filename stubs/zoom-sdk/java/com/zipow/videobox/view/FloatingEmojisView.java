// Stand-in for the conference SDK's FloatingEmojisView (native-backed, not available here):
// only the members the project calls, with neutral values.
package com.zipow.videobox.view;

public class FloatingEmojisView extends android.widget.LinearLayout {
    public FloatingEmojisView(android.content.Context context) {
        super(context);
    }

    public androidx.core.util.Pools.SimplePool<android.widget.ImageView> imageViewPool;

    public FloatingEmojisView(android.app.Activity p0, Object p1) {
        super(p0);
    }

    public java.util.List<android.graphics.drawable.Drawable> emojiDrawables;

    public io.reactivex.disposables.CompositeDisposable disposables;

    public java.util.List<android.view.animation.TranslateAnimation> animations;
}
