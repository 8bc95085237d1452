/*
 * On each animation frame, sets the image level of the mute view's b icon to the animator's
 * current value. That value must be an Integer, as an int animator produces, and a null icon skips
 * the update.
 */
package app.sip.history;

import android.animation.ValueAnimator;
import android.widget.ImageView;

import com.zipow.videobox.view.sip.SipInCallPanelMuteView;

public class MuteLevelListener implements ValueAnimator.AnimatorUpdateListener {

    public final SipInCallPanelMuteView muteView;

    public MuteLevelListener(SipInCallPanelMuteView muteView) {
        this.muteView = muteView;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator)
    {
        ImageView muteIcon = muteView.b;
        if (muteIcon != null) {
            muteIcon.setImageLevel((Integer)valueAnimator.getAnimatedValue());
        }
    }
}
