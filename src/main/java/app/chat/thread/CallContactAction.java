/*
 * Starts a call to the contact stored under the key "contact" in a ContactsActionsDialogFragment's
 * arguments, using the call type given at construction. A nonzero result from ConfActivity.e0 is
 * logged, then passed with the activity's fragment manager to IMView.f_2.a1.
 */
package app.chat.thread;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.zipow.videobox.ConfActivity;
import com.zipow.videobox.view.IMAddrBookItem;
import com.zipow.videobox.view.IMView;

import app.meeting.dialogs.PendingAction;
import us.zoom.androidlib.app.ZMActivity;
import us.zoom.androidlib.util.ZMLog;

/**
 * Calls the contact passed in the arguments of a {@link ContactsActionsDialogFragment}.
 */
public class CallContactAction extends PendingAction {
    public final ContactsActionsDialogFragment fragment;
    public final int abCallType;

    public CallContactAction(ContactsActionsDialogFragment fragment, int abCallType) {
        this.fragment = fragment;
        this.abCallType = abCallType;
    }

    @Override
    public void execute() {
        final ContactsActionsDialogFragment fragment = this.fragment;
        final int abCallType = this.abCallType;
        // Missing arguments, a missing contact, or a fragment not attached to an activity each end
        // execute silently with no call made.
        Bundle bundle = fragment.getArguments();
        if (bundle == null) {
            return;
        }
        IMAddrBookItem item = (IMAddrBookItem) bundle.getSerializable("contact");
        if (item == null) {
            return;
        }
        FragmentActivity activity = fragment.getActivity();
        if (activity != null) {
            // The result is always logged; only a nonzero value is handled as a failure.
            int ret = ConfActivity.e0(activity, item.k, abCallType);
            ZMLog.g(fragment.logTag, "callABContact: abCallType=%d, ret=%d", abCallType, ret);

            if (ret != 0) {
                //need shows fail reason
                ZMLog.a(fragment.logTag, "callABContact: call contact failed!");
                int sdkRetCode = ret;
                // The cast requires the host activity to be a ZMActivity; any other activity makes
                // it throw ClassCastException.
                IMView.f_2
                        .a1(((ZMActivity) activity).getSupportFragmentManager(),
                                IMView.f_2.class
                                        .getName(), sdkRetCode);
            }
        }
    }
}
