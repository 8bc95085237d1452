/*
 * Passes Q&A and webinar raise-hand callbacks from ZoomQAUI on to a ConfActivityNormal, which
 * refreshes its Q&A status, raise-hand state and toolbar. In view-only meetings, several events
 * also refresh the view-only toolbar. When a question or answer arrives, the toolbar can be kept
 * on screen by showing it and turning off auto-hide. A leaving attendee is not handled here;
 * instead a named menu action is pushed onto the activity's event task manager.
 */
package app.conf.events;

import com.zipow.videobox.ConfActivityNormal;
import com.zipow.videobox.confapp.CmmConfContext;
import com.zipow.videobox.confapp.ConfMgr;
import com.zipow.videobox.confapp.qa.ZoomQAComponent;
import com.zipow.videobox.confapp.qa.ZoomQAUI;
import com.zipow.videobox.view.ConfToolbar;

public class ConfQaListener extends ZoomQAUI.SimpleZoomQAUIListener {
    public final ConfActivityNormal activity;

    public ConfQaListener(ConfActivityNormal activity) {
        this.activity = activity;
    }

    @Override
    public void onUserRemoved(String removedUserJid) {
        if (ConfMgr.getInstance().isViewOnlyMeeting()) {
            activity.refreshViewOnlyToolbar();
        }
        final String onAttendeeLeft = "onAttendeeLeft";
        // The action is queued rather than run here, and the same string serves as both its name
        // and its key.
        activity.getEventTaskManager().push(onAttendeeLeft, new ConfActivityMenuAction(activity, onAttendeeLeft), true);
    }

    @Override
    public void onReceiveQuestion(String questionId) {
        activity.refreshQAStatus();
        ZoomQAComponent qaComponent = ConfMgr.getInstance().getQAComponent();
        // Only webinar hosts and panelists get the toolbar kept on screen; a null Q&A component
        // skips this step.
        if (qaComponent != null && (qaComponent.isWebinarHost() || qaComponent.isWebinarPanelist())) {
            activity.showToolbar(true, false);
            activity.disableToolbarAutoHide();
        }
    }

    @Override
    public void onReceiveAnswer(String questionId) {
        activity.refreshQAStatus();
        if (ConfMgr.getInstance().isViewOnlyMeeting()) {
            CmmConfContext confContext = ConfMgr.getInstance().getConfContext();
            ZoomQAComponent qaComponent = ConfMgr.getInstance().getQAComponent();
            // If the context, the component or the toolbar is missing, the count update is
            // skipped, but the toolbar is still shown below.
            if (confContext != null && qaComponent != null && activity.confToolbar != null) {
                // answered questions are only counted while Q&A is on
                int answeredQuestionCount;
                ConfToolbar toolbar = activity.confToolbar;
                // Example: with Q&A on and 3 answered questions, the button gets 3; with Q&A off,
                // it gets 0 whatever the component reports.
                if (!confContext.isQANDAOFF()) {
                    answeredQuestionCount = qaComponent.getAnsweredQuestionCount();
                } else {
                    answeredQuestionCount = 0;
                }
                toolbar.setQANoteMsgButton(answeredQuestionCount);
            }
            activity.showToolbar(true, false);
            activity.disableToolbarAutoHide();
        }
    }

    @Override
    public void onQuestionMarkedAsAnswered(String questionId) {
        activity.refreshQAStatus();
    }

    @Override
    public void onRefreshQAUI() {
        activity.refreshQAStatus();
    }

    @Override
    public void onWebinarAttendeeRaisedHand(long userId) {
        if (ConfMgr.getInstance().isViewOnlyMeeting()) {
            activity.refreshViewOnlyToolbar();
        }
        // Raise-hand state is refreshed for the given user in every meeting type; only the
        // view-only toolbar refresh depends on the meeting mode.
        activity.refreshRaiseHandState(userId);
    }

    @Override
    public void onWebinarAttendeeLowerHand(long userId) {
        if (ConfMgr.getInstance().isViewOnlyMeeting()) {
            activity.refreshViewOnlyToolbar();
        }
        activity.refreshRaiseHandState(userId);
    }
}
