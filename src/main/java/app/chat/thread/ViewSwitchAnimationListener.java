/*
 * Animation listener that swaps a fragment's views when an animation finishes, hiding the outgoing
 * view and showing the incoming one.
 */
package app.chat.thread;

import android.view.View;
import android.view.animation.Animation;

public class ViewSwitchAnimationListener implements Animation.AnimationListener {
    
    public final MeetingTopicFragment host;

    @Override
    public void onAnimationStart(Animation animation) {
    }

    public ViewSwitchAnimationListener(MeetingTopicFragment editMessageHelper) {
        this.host = editMessageHelper;
    }

    /**
     * The swap waits for the end callback, so both views keep their earlier visibility while the
     * animation runs.
     */
    @Override
    public void onAnimationEnd(Animation animation) {
        this.host.outgoingView.setVisibility(View.GONE);
        this.host.incomingView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
