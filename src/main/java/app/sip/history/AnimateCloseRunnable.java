/*
 * Collapses the holder's close view by animating its trueWidth property, unless its current width
 * rules that out.
 */
package app.sip.history;

import android.animation.ObjectAnimator;
import android.view.animation.AccelerateInterpolator;

import com.zipow.videobox.view.SimpleAnimCloseView;

public class AnimateCloseRunnable implements Runnable {
    public final SwitchRowHolder owner;

    public AnimateCloseRunnable(SwitchRowHolder owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        SimpleAnimCloseView closeView = this.owner.closeView;
        if (closeView != null) {
            int width = closeView.getWidth();
            // skip while the width is between the two bounds or already at the collapsed one
            if (!(width > closeView.b && width < closeView.a)) {
                int currentWidth = closeView.getWidth();
                int collapsedWidth = closeView.b;
                // Runs only when the width is at or above a, or at or below b without equalling
                // it. Example with a=200 and b=60: a width of 100 or 60 does nothing, while 200 or
                // 30 animates.
                if (currentWidth != collapsedWidth) {
                    // The animation starts from a, not from the current width, and runs for 300 ms
                    // toward b on an accelerating curve.
                    ObjectAnimator animator = ObjectAnimator.ofInt(new SimpleAnimCloseView.a(closeView), "trueWidth",
                            new int[]{closeView.a, collapsedWidth}).setDuration(300L);
                    animator.setInterpolator(new AccelerateInterpolator());
                    animator.start();
                }
            }
        }
    }
}
