/*
 * Builds and manages a full-screen floating-emoji layer on top of an activity's content view. The
 * Builder collects the host activity and the emoji drawables, and build() checks both. show()
 * finds or creates a wrapper FrameLayout with a fixed id under the content root, adds a fresh
 * FloatingEmojisView to it and hands it the drawables. hide() undoes this: it clears pending
 * disposables, cancels running animations, empties the view and removes it and the wrapper. show()
 * must therefore run before hide() does anything.
 */
package app.meeting.ui;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;

import com.teldenix.thinkspace.R;
import com.zipow.videobox.view.FloatingEmojisView;

import java.util.ArrayList;
import java.util.List;

public class EmojiOverlay {

    public static class Builder {
        public Activity activity;
        public List<Drawable> drawables = new ArrayList<>();

        /**
         * Create a builder for the floating emoji overlay.
         * @param activity the activity hosting the overlay
         */
        public Builder (Activity activity) {
            this.activity = activity;
        }

        /**
         * Create the overlay; needs an activity and at least one emoji.
         */
        public EmojiOverlay build(){
            // Fails fast with a RuntimeException rather than returning an overlay that has no host
            // or nothing to show.
            if (this.activity == null){
                throw new RuntimeException("activity is null!");
            }
            if (this.drawables == null || this.drawables.isEmpty()) {
                throw new RuntimeException("no emojis!");
            }
            return new EmojiOverlay(this);
        }
    }

    public Builder builder;
    public FrameLayout wrapper;
    public FloatingEmojisView emojiView;

    public EmojiOverlay(Builder builder){
        this.builder = builder;
    }

    public FloatingEmojisView show() {
        ViewGroup container = this.builder.activity.findViewById(android.R.id.content);
        this.wrapper = this.builder.activity.findViewById(R.id.floatingEmojisViewWrapper);
        // An existing wrapper found by id is reused, so repeated calls share one container; only a
        // missing wrapper is created and attached to the content root.
        if (this.wrapper == null) {
            this.wrapper = new FrameLayout(this.builder.activity);
            this.wrapper.setId(R.id.floatingEmojisViewWrapper);
            container.addView(this.wrapper);
        }

        // Each call adds a new emoji view to the wrapper, and only the latest one is kept in
        // emojiView for hide().
        this.emojiView = new FloatingEmojisView(this.builder.activity, null);
        wrapper.bringToFront();
        wrapper.addView(emojiView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (builder != null && builder.drawables != null) {
            for (Drawable drawable : builder.drawables) {
                emojiView.emojiDrawables.add(drawable);
            }
        }
        return emojiView;
    }

    public void hide() {
        if (this.emojiView == null || this.builder == null) {
            return;
        }

        emojiView.disposables.clear();
        // Every running animation is cancelled before the list is cleared and the child views are
        // removed.
        for (TranslateAnimation animation : emojiView.animations) {
            animation.cancel();
        }
        emojiView.animations.clear();
        emojiView.removeAllViews();
        emojiView.emojiDrawables.clear();

        ViewGroup container = this.builder.activity.findViewById(android.R.id.content);
        container.removeView(this.emojiView);
        container.removeView(this.wrapper);
        // Nulling both fields makes a later hide() return early until show() runs again.
        this.wrapper = null;
        this.emojiView = null;
    }
}
