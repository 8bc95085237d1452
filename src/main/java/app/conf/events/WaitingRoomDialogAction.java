/*
 * Queued event that updates the waiting-room panel and then controls two dialogs stored on the
 * activity. With showDialog set, it closes the login reminder and, if login is allowed, shows a
 * prompt that is built once and cannot be cancelled; its OK button asks ConfMgr to log in from the
 * waiting room. Without showDialog, it shows the login reminder only when the conference needs a
 * reminder and the user's guest role is not being verified. Throughout, it uses the activity
 * passed to the constructor, not the run argument.
 */
package app.conf.events;

import android.app.Dialog;
import android.content.DialogInterface;

import com.teldenix.thinkspace.R;
import com.zipow.videobox.ConfActivityNormal;
import com.zipow.videobox.confapp.CmmConfContext;
import com.zipow.videobox.confapp.CmmConfStatus;
import com.zipow.videobox.confapp.ConfMgr;

import app.util.widget.AlertDialog2;
import app.util.widget.AlertDialogBuilder;
import us.zoom.androidlib.util.EventAction;
import us.zoom.androidlib.util.IUIElement;

public class WaitingRoomDialogAction extends EventAction {

    public final ConfActivityNormal activity;
    public final boolean showDialog;
    public final boolean canLogin;

    public WaitingRoomDialogAction(ConfActivityNormal activity,
                            String name, boolean showDialog, final boolean canLogin) {
        super(name);
        this.activity = activity;
        this.showDialog = showDialog;
        this.canLogin = canLogin;
    }

    @Override
    public void run(IUIElement owner) {
        // The panel is updated before any dialog decision, including on the paths that return
        // early.
        activity.waitingRoomPanel.update();

        if (showDialog) {
            if (activity.loginReminderDialog != null && activity.loginReminderDialog.isShowing() == true) {
                activity.loginReminderDialog.dismiss();
            }

            // The reminder is closed even when canLogin is false.
            if (!canLogin) {
                return;
            }

            // Built once and cached in activity.waitingLoginDialog, so later runs reuse the same
            // dialog and its button listener.
            if (activity.waitingLoginDialog == null) {
                AlertDialogBuilder builder = new AlertDialogBuilder(activity);
                builder.contentType = 1;
                builder.setMessage(activity.getString(R.string.zm_alert_wait_content_87408));
                builder.cancelable = false;
                builder.positiveButtonListener = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ConfMgr.getInstance().loginWhenInWaitingRoom();
                    }
                };
                builder.positiveButtonText = builder.context.getString(R.string.zm_btn_ok);
                AlertDialog2 dlg = new AlertDialog2(builder, builder.theme);
                builder.dialog = dlg;
                dlg.setCancelable(builder.cancelable);
                // The dismiss listener is attached only if the builder has one.
                DialogInterface.OnDismissListener dismissListener = builder.onDismissListener;
                if (dismissListener != null) {
                    dlg.setOnDismissListener(dismissListener);
                }
                activity.waitingLoginDialog = dlg;
            }
            // A prompt that is already showing is left as it is rather than shown again.
            if (activity.waitingLoginDialog.isShowing() == true) {
                return;
            }
            Dialog displayDialog = activity.waitingLoginDialog;
            displayDialog.show();
            return;
        }

        CmmConfContext confContext = ConfMgr.getInstance().getConfContext();
        if (confContext == null || !confContext.needRemindLoginWhenInWaitingRoom()) {
            return;
        }

        CmmConfStatus confStatus = ConfMgr.getInstance().getConfStatusObj();
        if (confStatus == null || confStatus.isVerifyingMyGuestRole()) {
            // if is Verify guest role, do not remind user to login .
            return;
        }

        // A null reminder dialog means nothing is shown, because this action never creates one.
        if (activity.loginReminderDialog != null && activity.loginReminderDialog.isShowing() == false) {
            activity.loginReminderDialog.show();
        }
    }
}
