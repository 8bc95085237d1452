/*
 * Queued conference event that handles the screen-name or join prompt once the activity picks it
 * up. When joined with hasName set, it replaces open dialogs with a NamePasswordDialog. Non-guests
 * see it filled with the saved screen name; guests see it with the name field hidden. Without
 * hasName, a non-guest using touch exploration joins directly instead. In either joined case, the
 * video preview is stopped when the conference context reports video off. Nothing happens when
 * isJoined is false.
 */
package app.conf.events;

import android.content.Context;
import android.os.Bundle;
import android.view.accessibility.AccessibilityManager;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import com.zipow.videobox.ConfActivity;
import com.zipow.videobox.confapp.CmmConfContext;
import com.zipow.videobox.confapp.ConfMgr;
import com.zipow.videobox.mainboard.Mainboard;
import com.zipow.videobox.util.PreferenceUtil;

import app.meeting.dialogs.ConfDialogUtil;
import app.meeting.dialogs.NamePasswordDialog;
import app.conf.call.ConfCallUtil;
import app.video.scene.VideoSceneController;
import app.util.StringUtil;
import us.zoom.androidlib.util.EventAction;
import us.zoom.androidlib.util.IUIElement;

public class ConfScreenNameAction extends EventAction {
    public final boolean isJoined;
    public final boolean hasName;
    public final boolean isGuest;

    public ConfScreenNameAction(ConfActivity activity, String name, boolean isJoined,
                         boolean hasName, boolean isGuest) {
        super(name);
        this.isJoined = isJoined;
        this.hasName = hasName;
        this.isGuest = isGuest;
    }

    @Override
    public void run(@NonNull IUIElement owner) {
        ConfActivity activity = (ConfActivity) owner;
        if (isJoined) {
            if (hasName) {
                ConfDialogUtil.dismissDialogs(activity, true);
                NamePasswordDialog dialog = new NamePasswordDialog();
                Bundle args = new Bundle();
                if (!isGuest) {
                    // Non-guests get the saved screen_name preference, which is empty when unset.
                    // The current join state, if there is one, is marked with screenNameRequested.
                    args.putSerializable("screenName", PreferenceUtil.readStringValue(
                            "screen_name", ""));
                    ConfActivity.JoinState state = activity.getJoinState();
                    if (state != null) {
                        state.screenNameRequested = true;
                    }
                } else {
                    args.putSerializable("showScreenName", false);
                }
                dialog.setArguments(args);
                FragmentManager fm = activity.getSupportFragmentManager();
                dialog.show(fm, NamePasswordDialog.class.getName());
            } else {
                if (!isGuest) {
                    AccessibilityManager am = (AccessibilityManager) activity.
                            getSystemService(Context.ACCESSIBILITY_SERVICE);
                    String screenName = PreferenceUtil.readStringValue("screen_name", "");
                    // The direct join happens only when accessibility with touch exploration is
                    // active; otherwise this branch does nothing. The password passed is empty,
                    // and the name falls back to the device default when the saved name is empty
                    // or null.
                    if (am != null && am.isEnabled() && am.isTouchExplorationEnabled()) {
                        String deviceName = StringUtil.isEmptyOrNull(screenName) ? Mainboard.getDeviceDefaultName() : screenName;
                        ConfCallUtil.handleJoinPassword(activity, "", deviceName);
                    }
                }
            }
            // Runs after either branch. A null conference context, or video that is on, leaves the
            // preview running.
            CmmConfContext confContext = ConfMgr.getInstance().getConfContext();
            if (confContext != null && !confContext.isVideoOn()) {
                VideoSceneController vc = activity.getVideoSceneController();
                if (vc != null) {
                    vc.stopPreview();
                }
            }
        }
    }
}
