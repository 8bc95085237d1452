/*
 * Handles the result of an SMS code request for LoginView2. It logs the result and hides progress.
 * For a nonzero result it shows an ErrorDialogFragment whose text depends on both the code and
 * phoneMode. With phoneMode set, codes 3086, 3084 and 3085 get specific messages. Otherwise only
 * 3086 and 3088 do. Any other code appends an unknown-error line carrying the code to a general
 * failure message. phoneMode is cleared at the end, including on success.
 */
package app.signin;

import androidx.annotation.NonNull;

import app.core.base.view.ErrorDialogFragment;

import com.teldenix.thinkspace.R;

import us.zoom.androidlib.util.EventAction;
import us.zoom.androidlib.util.IUIElement;
import us.zoom.androidlib.util.ZMLog;

public class SmsCodeResultAction extends EventAction {
    public final LoginView2 fragment;
    public final long resultCode;

    public SmsCodeResultAction(LoginView2 fragment, String name, long resultCode) {
        super(name);
        this.fragment = fragment;
        this.resultCode = resultCode;
    }

    @Override
    public void run(@NonNull IUIElement instance) {
        LoginView2 fragment = this.fragment;
        long result = this.resultCode;
        ZMLog.g(LoginView2.TAG, "sinkReturnSMSCode, result=%d", Long.valueOf(result));
        fragment.hideProgress();
        if (result != 0) {
            String promt;
            if (fragment.phoneMode) {
                if (result == 3086) {
                    promt = fragment.getString(R.string.zm_msg_verify_invalid_phone_num_109213);
                    // Code 3086 also puts the phone input into its error state, in either mode.
                    fragment.phoneInputHelper.showError();
                } else if (result == 3084) {
                    promt = fragment.getString(R.string.zm_msg_error_verification_code_109213);
                } else if (result == 3085) {
                    promt = fragment.getString(R.string.zm_msg_expired_verification_code_109213);
                } else {
                    StringBuilder builder = new StringBuilder();
                    builder.append(fragment.getString(R.string.zm_alert_connect_zoomus_failed_msg));
                    builder.append(fragment.getString(R.string.zm_lbl_unknow_error, Long.valueOf(result)));
                    promt = builder.toString();
                }
            } else if (result == 3086) {
                promt = fragment.getString(R.string.zm_msg_verify_invalid_phone_num_109213);
                fragment.phoneInputHelper.showError();
            } else if (result == 3088) {
                promt = fragment.getString(R.string.zm_msg_verify_phone_num_send_too_frequent_109213);
            } else {
                StringBuilder builder2 = new StringBuilder();
                builder2.append(fragment.getString(R.string.zm_msg_verify_send_sms_failed_109213));
                builder2.append(fragment.getString(R.string.zm_lbl_unknow_error, Long.valueOf(result)));
                promt = builder2.toString();
            }
            ErrorDialogFragment instance2 = ErrorDialogFragment.newInstance(promt);
            instance2.show(fragment.getFragmentManager(), ErrorDialogFragment.class.getName());
        }
        // The reset means the next result uses the second table unless phoneMode is set again
        // before it arrives.
        fragment.phoneMode = false;
    }
}
