/*
 * Queued UI event that handles the result of a request to send an SMS verification code. It closes
 * any open phone-verify dialog, then for a nonzero code shows an error dialog whose message
 * depends on the code.
 */
package app.signin;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import app.core.base.view.ErrorDialogFragment;

import app.util.PhoneVerifyDialog;

import com.teldenix.thinkspace.R;

import us.zoom.androidlib.app.ZMDialogFragment;
import us.zoom.androidlib.util.EventAction;
import us.zoom.androidlib.util.IUIElement;
import us.zoom.androidlib.util.ZMLog;

public class SinkReturnSmsCodeAction extends EventAction {
    public final PhoneVerifyFragment fragment;

    public final long result;

    public SinkReturnSmsCodeAction(PhoneVerifyFragment phoneVerifyFragment, String str, long j) {
        super(str);
        this.fragment = phoneVerifyFragment;
        this.result = j;
    }

    @Override
    public void run(@NonNull IUIElement iUIElement) {
        PhoneVerifyFragment phoneVerifyFragment = this.fragment;
        long j = this.result;
        ZMLog.g(PhoneVerifyFragment.TAG, "sinkReturnSMSCode, result=%d", Long.valueOf(j));
        // A null fragment manager skips the lookup; the dialog is found by using its class name as
        // the tag.
        FragmentManager fragmentManager = phoneVerifyFragment.getFragmentManager();
        if (fragmentManager != null) {
            ZMDialogFragment zMDialogFragment = (PhoneVerifyDialog) fragmentManager.findFragmentByTag(PhoneVerifyDialog.class.getName());
            if (zMDialogFragment != null) {
                zMDialogFragment.dismiss();
            }
        }
        // A zero code shows no error; any other code starts with the generic send-failed message.
        if (j != 0) {
            int i = R.string.zm_msg_verify_send_sms_failed_109213;
            // Code 3086 picks the invalid-number message and resets the send-code view, and code
            // 3088 picks the sent-too-frequently message.
            if (j == 3086) {
                i = R.string.zm_msg_verify_invalid_phone_num_109213;
                phoneVerifyFragment.sendCodeView.reset();
            } else if (j == 3088) {
                i = R.string.zm_msg_verify_phone_num_send_too_frequent_109213;
            }
            ErrorDialogFragment.newInstance(i).show(phoneVerifyFragment.getFragmentManager(), ErrorDialogFragment.class.getName());
        }
    }
}
