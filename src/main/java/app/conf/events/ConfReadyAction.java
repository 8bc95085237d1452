/*
 * Handles the conference-ready event on a ConfActivityNormal. It starts interpretation support,
 * then, while the UI is not suspended and no component takes over the view switch, shows the
 * conference view and hides the connecting and progress panels. It decides whether a host who is
 * alone sees an invite tip or a waiting-to-join toast, and only when neither is shown does the
 * toolbar auto-hide. It then hides the waiting panel, refreshes tips, notifies components, may
 * copy the invite link, and ends with onConfReadyFinished.
 */
package app.conf.events;

import android.view.View;

import androidx.annotation.NonNull;

import com.teldenix.thinkspace.R;
import com.zipow.videobox.ConfActivityNormal;
import com.zipow.videobox.confapp.CmmConfContext;
import com.zipow.videobox.confapp.ConfMgr;
import com.zipow.videobox.confapp.TipMessageType;
import com.zipow.videobox.confapp.component.ZMConfComponentMgr;
import com.zipow.videobox.confapp.component.ZMConfEnumViewMode;
import com.zipow.videobox.util.UIMgr;

import app.conf.call.ConfCallUtil;
import app.meeting.ui.ConfToastHelper;
import app.meeting.ui.MessageTipDialog2;
import app.util.StringUtil;
import us.zipow.mdm.ZMPolicyUIHelper;
import us.zoom.androidlib.util.EventAction;
import us.zoom.androidlib.util.IUIElement;
import us.zoom.androidlib.util.ZMLog;

public class ConfReadyAction extends EventAction {
    public final long launchId;

    public ConfReadyAction(ConfActivityNormal f, String title, long launchId) {
        super(title);
        this.launchId = launchId;
    }

    @Override
    public void run(@NonNull IUIElement target) {
        // The target must be a ConfActivityNormal, or the cast throws ClassCastException.
        ConfActivityNormal f = (ConfActivityNormal) target;

        ZMLog.info(ConfActivityNormal.TAG, "onConfReady");
        ConfMgr.getInstance().initInterpretation();

        // All UI work, including onConfReadyFinished, is skipped while the activity's UI is
        // suspended.
        if (!f.isUiSuspended()) {
            if (f.boComponent != null) {
                f.boComponent.hideBOStatusChangeUI();
            }
            // A true result from dispatchModeViewSwitch means another component handled the view,
            // so the rest of this method, including onConfReadyFinished, is skipped.
            if (!ZMConfComponentMgr.getInstance().dispatchModeViewSwitch()) {
                f.switchViewToMode(ZMConfEnumViewMode.CONF_VIEW);
                f.connectingPanel.setVisibility(View.GONE);
                f.progressPanel.setVisibility(View.GONE);
                f.refreshToolbar();

                if (f.videoSceneController != null) {
                    f.videoSceneController.notifyConfReady();
                }

                boolean isZoomWebinar = f.isWebinar();

                // Set to 1 when a waiting-to-invite tip or waiting-to-join toast is shown; that
                // keeps the toolbar on screen instead of scheduling its auto-hide.
                int toJoinUser = 0;
                CmmConfContext fm1 = ConfMgr.getInstance().getConfContext();
                if (fm1 == null) {
                    ZMLog.error(ConfActivityNormal.TAG, "onAutoStartVideo: confContext is null");
                } else if (ConfMgr.getInstance().getUserList() == null) {
                    ZMLog.error(ConfActivityNormal.TAG, "onAutoStartVideo: userList is null");
                } else {
                    int clientsCount = ConfMgr.getInstance().getClientWithoutOnHoldUserCount(true);
                    // The prompts below apply only when this count is under two and only to the
                    // original host.
                    if (clientsCount < 2 && !f.isUiSuspended()) {
                        boolean isOrignalHost = fm1.getOrginalHost();
                        if (isOrignalHost) {
                            f.showToolbar(true, false);

                            String waitingToInviteScreenName = fm1.get1On1BuddyScreeName();
                            boolean isInstantMeeting = fm1.isInstantMeeting();
                            // With no one-to-one buddy name, the invite tip appears only for an
                            // instant meeting that allows invites and is not a webinar; with a
                            // name, a toast names the person being waited on.
                            if (StringUtil.isEmptyOrNull(waitingToInviteScreenName)) {
                                if (isInstantMeeting && !f.confParams.isInviteDisabled() && !isZoomWebinar) {
                                    f.showToolbar(true, false);
                                    toJoinUser = 1;

                                    String wTitle = f.getString(R.string.zm_msg_conf_waiting_to_invite_title);
                                    String content = f.getString(R.string.zm_msg_conf_waiting_to_invite);

                                    // The tip is anchored to btnPList; the last argument is 1 in
                                    // large mode and 3 otherwise.
                                    MessageTipDialog2.show(f.getSupportFragmentManager(), TipMessageType.TIP_WAITING_TO_INVITE.name(), wTitle, content, R.id.btnPList, (UIMgr.isLargeMode(f) ? 1 : 3));
                                }
                            } else {
                                toJoinUser = 1;

                                ConfToastHelper.show(f.getSupportFragmentManager(), f.getString(R.string.zm_msg_conf_waiting_to_join, waitingToInviteScreenName), 0L, f.getConfUiMode());
                            }

                        }
                    }
                }

                if (toJoinUser == 0) {
                    // 1000 * 5 gives a 5000 ms delay.
                    f.hideToolbarDelayed(1000 * 5);
                }
                f.waitingPanel.setVisibility(View.GONE);

                f.refreshTips();

                ZMConfComponentMgr.getInstance().onConfReady();

                // Auto-copy the joining link for the original host
                boolean canCopyLinkAuto = ZMPolicyUIHelper.getAutoCopyLink()
                        && ConfMgr.getInstance().getConfContext() != null
                        && ConfMgr.getInstance().getConfContext().getOrginalHost();

                // No auto-copy inside a breakout meeting
                boolean canNotCopyLink = ConfMgr.getInstance().getBOMgr() != null && ConfMgr.getInstance().getBOMgr().isInBOMeeting();
                // A launch reason of 11 also blocks the automatic copy.
                boolean fromServicesConteroller = ConfMgr.getInstance().getConfContext() != null && ConfMgr.getInstance().getConfContext().getLaunchReason() == 11;
                // The link is copied only when policy allows it, the user is the original host,
                // the meeting is not a breakout, and the launch reason is not 11.
                if (canCopyLinkAuto && !canNotCopyLink && !fromServicesConteroller) {
                    ConfCallUtil.copyInviteLink(f, f.getConfUiMode(), false);
                }

                // Logs the launch reason, or null when no conf context exists.
                ZMLog.info(ConfActivityNormal.TAG, "getLaunchConfReason==" + (ConfMgr.getInstance().getConfContext() != null ? String.valueOf(ConfMgr.getInstance().getConfContext().getLaunchReason()) : "null"));
                f.onConfReadyFinished();
            }
        }
    }
}
