/*
 * Reacts to a call-out status code by closing the call-out dialog and, for some codes, showing a
 * follow-up alert. The code given to the constructor is kept in result and switched on twice when
 * the event runs. The first switch dismisses any CallOutDialog and calls
 * setmIsAutoCalledOrCanceledCall(true) on the conference data helper. The second switch picks the
 * alert, if any. Both switches cast the long to int, so only its low 32 bits choose the branch.
 */
package app.conf.events;

import androidx.annotation.NonNull;

import com.teldenix.thinkspace.R;
import com.zipow.videobox.ConfActivity;
import com.zipow.videobox.confapp.ConfMgr;
import com.zipow.videobox.util.DialogUtils;

import app.meeting.dialogs.CallOutDialog;
import app.conf.call.ActivityClickListener;
import app.conf.call.ActivityTextClickListener;
import app.conf.call.ConfCallUtil;
import app.util.StringUtil;
import us.zoom.androidlib.util.EventAction;
import us.zoom.androidlib.util.IUIElement;
import us.zoom.androidlib.util.ZMLog;

public class CallOutStatusAction extends EventAction {
    public final long result;

    public CallOutStatusAction(ConfActivity activity, String id, long result) {
        super(id);
        this.result = result;
    }

    @Override
    public void run(@NonNull IUIElement object) {
        // The element the event runs on must be a ConfActivity; any other element makes this cast
        // throw ClassCastException.
        ConfActivity activity = (ConfActivity) object;

        long ret = result;

        ZMLog.g(ConfCallUtil.TAG, "handleCallOutStatusChanged ret=" + ret);
        // The call-out ended or failed: close the pending call-out dialog
        switch ((int) ret) {
            case 0:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
            case 16: {
                // The dialog is found by its class name used as the fragment tag, so one shown
                // under another tag is missed; null when none is showing.
                CallOutDialog callOutDialog = (CallOutDialog) activity.getSupportFragmentManager().findFragmentByTag(CallOutDialog.class.getName());
                if (callOutDialog != null) {
                    callOutDialog.dismiss();
                }
                ConfMgr confMgr = ConfMgr.getInstance();
                confMgr.getConfDataHelper().setmIsAutoCalledOrCanceledCall(true);
                break;
            }
        }

        String phoneNumber = null;

        // Codes 4, 7 and 9 offer a retry with the stored number, 5 offers to modify it, and 12, 14
        // and 15 show a plain notice. Code 0 and the rest only get the dismissal above.
        switch ((int) ret) {
            case 4:
            case 7:
            case 9:
                phoneNumber = ConfCallUtil.getCallMePhoneNumber();
                // With no stored call-me number the alert would have nothing to show, so the event
                // ends without one.
                if (StringUtil.isEmpty(phoneNumber)) {
                    return;
                }
                DialogUtils.showAlertDialog(
                        activity,
                        activity.getString(R.string.zm_title_fail_to_call_41171),
                        phoneNumber,
                        R.string.zm_btn_retry,
                        R.string.zm_btn_cancel,
                        new ActivityTextClickListener(activity, phoneNumber)
                );
                break;
            case 5:

                phoneNumber = ConfCallUtil.getCallMePhoneNumber();
                if (StringUtil.isEmpty(phoneNumber)) {
                    return;
                }
                DialogUtils.showAlertDialog(
                        activity,
                        activity.getString(R.string.zm_title_fail_to_call_41171),
                        phoneNumber,
                        R.string.zm_btn_modify_41171,
                        R.string.zm_btn_cancel,
                        new ActivityClickListener(activity)
                );
                break;
            case 12:
            case 14:
            case 15:
                DialogUtils.showAlertDialog(activity, R.string.zm_msg_number_not_support_41171, R.string.zm_btn_ok);
                break;
        }
    }
}
