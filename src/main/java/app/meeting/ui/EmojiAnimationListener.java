/*
 * Animation callback for one floating emoji: when its translate animation ends, it returns the
 * emoji's ImageView to the emoji view's pool and drops the animation from the view's list of
 * running animations, while start and repeat events do nothing.
 */
package app.meeting.ui;

import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import com.zipow.videobox.view.FloatingEmojisView;

public class EmojiAnimationListener implements Animation.AnimationListener {
    public final FloatingEmojisView emojiView;
    public final ImageView icon;
    public final TranslateAnimation animation;

    public EmojiAnimationListener(FloatingEmojisView emojiView, ImageView icon, TranslateAnimation animation) {
        this.emojiView = emojiView;
        this.icon = icon;
        this.animation = animation;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // The pool may be null, in which case the icon is simply not recycled.
        if (emojiView.imageViewPool != null) {
            emojiView.imageViewPool.release(icon);
        }
        // Removes the animation given at construction, not the callback argument.
        emojiView.animations.remove(this.animation);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
