/*
 * Runs the final step of a password reset: the user enters an emailed or texted OTP and a new
 * password, which are posted together with the userId read from the navigation arguments.
 * onViewCreated registers an SMS Retriever receiver so a delivered code lands in the OTP field via
 * onOTPReceived, and starts a 60-second countdown that keeps the resend button locked. Resend and
 * submit each enqueue a Retrofit call. A successful submit pops the back stack, deferred through
 * the nextFrag and pause flags until the fragment is resumed. onDestroyView cancels the calls and
 * timer and unregisters the receiver.
 */
package com.teldenix.thinkspace.fragments.startnav;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavArgsLazy;
import androidx.navigation.NavController;
import androidx.navigation.fragment.FragmentKt;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.textfield.TextInputEditText;
import com.teldenix.thinkspace.MainApplication;
import com.teldenix.thinkspace.R;
import com.teldenix.thinkspace.api.Api;
import com.teldenix.thinkspace.api.ApiClient;
import com.teldenix.thinkspace.model.forgotpassword.ForgotPassword;
import com.teldenix.thinkspace.model.otp.ResendOtp;
import com.teldenix.thinkspace.preference.PrefConfig;
import com.teldenix.thinkspace.sms.MySMSBroadcastReceiver;
import com.teldenix.thinkspace.utils.UtilsKt;

import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;

import java.util.concurrent.TimeUnit;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as click listener for both buttons and as the OTP callback target of the receiver.
 */
public final class PasswordResetFragment extends Fragment implements View.OnClickListener,
        MySMSBroadcastReceiver.OTPReceiveListener {

    /**
     * Set in onViewCreated and used only by goToStartFragment to pop the back stack.
     */
    private NavController navController;
    /**
     * Built from the application context at field init; here it is used only to show toasts.
     */
    private final PrefConfig prefConfig = new PrefConfig(MainApplication.Companion.getAppContext());

    /**
     * Created in setResendOtpTimer; restarted by each resend and cancelled on resend failure or
     * teardown.
     */
    private CountDownTimer timer;
    /**
     * Kept so onDestroyView can cancel a submit still in flight.
     */
    private Call<ForgotPassword.ForgotPasswordNewResult> call;
    /**
     * Starts true so that a submit result arriving before the first onResume defers navigation
     * instead of running it.
     */
    private boolean pause = true;
    /**
     * Set when the server answers result "1"; onResume reads it to navigate late, and
     * goToStartFragment clears it.
     */
    private boolean nextFrag;
    /**
     * Replaced from the navigation arguments in onViewCreated before the button listeners are
     * attached, so both requests send the argument value.
     */
    private String userId = "123456";

    /**
     * One receiver per fragment instance, registered in onViewCreated and unregistered in
     * onDestroyView.
     */
    private final MySMSBroadcastReceiver receiver = new MySMSBroadcastReceiver();

    /**
     * Resend request, held so onDestroyView can cancel it.
     */
    private Call<ResendOtp.ResendOtpResult> call2;

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        return inflater.inflate(R.layout.fragment_password_reset, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        navController = FragmentKt.findNavController(this);

        // The supplier throws IllegalStateException when the fragment has no arguments, so this
        // screen cannot open without a userId bundle.
        userId = getPasswordResetArgs(new NavArgsLazy<>(Reflection.getOrCreateKotlinClass(PasswordResetFragmentArgs.class), new PasswordResetNavArgsSupplier(this))).getUserId();

        // The fragment is hooked as callback before the receiver is registered, so the first
        // delivered SMS already has a target.
        receiver.initOTPListener(this);

        final IntentFilter intentFilter = new IntentFilter();
        // Only the SMS Retriever broadcast is listened for.
        intentFilter.addAction(SmsRetriever.SMS_RETRIEVED_ACTION);

        Context context = view.getContext();
        if(context != null) context.registerReceiver(receiver, intentFilter);

        startSMSListener();

        // Builds the timer without starting it; it is started at the end of this method, after the
        // buttons have listeners.
        setResendOtpTimer();

        Button button = getView() == null ? null : getView().findViewById(R.id.forgot_password_otp_resend_btn);
        if (button != null) {
            button.setOnClickListener(this);
        }
        Button button2 = getView() == null ? null : getView().findViewById(R.id.forgot_password_reset_submit_btn);
        if (button2 != null) {
            button2.setOnClickListener(this);
        }
        // The first onTick fires at once and disables the resend button, so resend is locked for
        // the first minute.
        if(timer != null) timer.start();
    }

    @Override
    public void onResume() {
        super.onResume();
        pause = false;
        // Finishes a navigation that a successful submit deferred while the fragment was paused.
        if(nextFrag) goToStartFragment();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Tells the submit callback to defer navigation until onResume.
        pause = true;
    }

    private void goToStartFragment() {
        UtilsKt.safePopBackStack(navController);
        // Cleared after popping so a later onResume does not pop a second time.
        nextFrag = false;
    }

    private void startSMSListener() {
        // Both listeners are empty, so whether the retriever started is not acted on; a code can
        // still be typed by hand.
        Task<Void> task = SmsRetriever.getClient(requireContext()).startSmsRetriever();

        if (task != null) {
            task.addOnFailureListener(new OnFailureListener() {
                @Override
                public void onFailure(Exception e) {
                    // empty
                }
            });
            task.addOnSuccessListener(new OnSuccessListener<Void>() {
                @Override
                public void onSuccess(Void aVoid) {
                    // empty
                }
            });
        }
    }

    private void setResendOtpTimer() {

        // 60000 ms in 1000 ms steps gives about sixty ticks before onFinish.
        timer = new CountDownTimer(60000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                // Example: 45500 ms left gives 0 hours, 0 minutes and 45 seconds (toSeconds
                // truncates), so the label reads "Resend OTP ( 00 : 45 )".
                long millis = millisUntilFinished;
                try {
                    long hours = TimeUnit.MILLISECONDS.toHours(millis);
                    millis -= TimeUnit.HOURS.toMillis(hours);
                    long minutes = TimeUnit.MILLISECONDS.toMinutes(millis);
                    millis -= TimeUnit.MINUTES.toMillis(minutes);
                    long seconds = TimeUnit.MILLISECONDS.toSeconds(millis);
                    String ts = "%02d : %02d";
                    String s = String.format(ts, minutes, seconds);
                    s = "Resend OTP ( " + s + " )";
                    Button button = getView() == null ? null : getView().findViewById(R.id.forgot_password_otp_resend_btn);
                    if (button != null) {
                        // Disabling on every tick re-locks the button even if a submit callback
                        // enabled it during the countdown.
                        button.setEnabled(false);
                    }

                    Button button1 = getView() == null ? null : getView().findViewById(R.id.forgot_password_otp_resend_btn);
                    if (button1 != null) {
                        button1.setText(s);
                    }
                } catch (Exception ignored) {}
            }

            @Override
            public void onFinish() {
                // When the countdown ends, resend is unlocked and the label loses its time suffix.
                Button button = getView() == null ? null : getView().findViewById(R.id.forgot_password_otp_resend_btn);
                if (button != null) {
                    button.setEnabled(true);
                }
                Button button1 = getView() == null ? null : getView().findViewById(R.id.forgot_password_otp_resend_btn);
                if (button1 != null) {
                    button1.setText("Resend OTP");
                }
            }
        };
    }

    private void resendOtp() {
        // Offline, nothing is sent and the timer is left as it is.
        if (!UtilsKt.hasNetwork()) {
            prefConfig.displayToast("Network connection unavailable");
            return;
        }

        ProgressBar bar =
                getView() == null ? null : getView().findViewById(R.id.forgot_password_reset_progressBar);
        if (bar != null) {
            bar.setVisibility(View.VISIBLE);
        }

        // Cancel then start restarts the full 60-second lock immediately, before the server has
        // answered.
        if (timer != null) {
            timer.cancel();
        }
        if (timer != null) {
            timer.start();
        }

        // Only the userId is posted; the server decides where the new code goes.
        final ResendOtp.ResendOtpPostData postData = new ResendOtp.ResendOtpPostData(userId);
        Api api = ApiClient.getApiClientResendOtp().create(Api.class);
        call2 = api.score_resend_otp(postData);

        call2.enqueue(new Callback<ResendOtp.ResendOtpResult>() {
            @Override
            public void onResponse(Call<ResendOtp.ResendOtpResult> call, Response<ResendOtp.ResendOtpResult> response) {

                ProgressBar bar = getView() == null ? null :
                        getView().findViewById(R.id.forgot_password_reset_progressBar);
                if (bar != null) {
                    bar.setVisibility(View.GONE);
                }

                if (response.isSuccessful()) {
                    // The server's status text is shown as is; a null body passes null to
                    // displayToast.
                    prefConfig.displayToast(response.body() == null ? null : response.body().getStatus());
                } else {
                    View view = getView();
                    // An HTTP error leaves the countdown running, so resend stays locked until it
                    // ends.
                    if(view != null) UtilsKt.snackBar(view, "Something went wrong!!!");
                }
            }

            @Override
            public void onFailure(Call<ResendOtp.ResendOtpResult> call, Throwable t) {

                ProgressBar bar =
                        getView() == null ? null : getView().findViewById(R.id.forgot_password_reset_progressBar);
                if (bar != null) {
                    bar.setVisibility(View.GONE);
                }
                // On a transport failure the lock is dropped and the label reset, so the user may
                // retry at once.
                if (timer != null) {
                    timer.cancel();
                }
                Button button1 = getView() == null ? null : getView().findViewById(R.id.forgot_password_otp_resend_btn);
                if (button1 != null) {
                    button1.setEnabled(true);
                }
                Button button2 = getView() == null ? null : getView().findViewById(R.id.forgot_password_otp_resend_btn);
                if (button2 != null) {
                    button2.setText("Resend OTP");
                }
                View view = getView();
                if(view != null) UtilsKt.snackBar(view, "Something went wrong. Try again after sometime.");
            }
        });
    }

    private void submitNewPassword() {
        if (!UtilsKt.hasNetwork()) {
            prefConfig.displayToast("Network connection unavailable");
            return;
        }

        // Reset first so that only this request's success can trigger navigation.
        nextFrag = false;

        TextInputEditText otpText =
                getView() == null ? null : getView().findViewById(R.id.forgot_password_reset_otp_txt);
        Editable userOtp = otpText == null ? null : otpText.getText();
        TextInputEditText passwordText =
                getView() == null ? null : getView().findViewById(R.id.forgot_password_reset_password_txt);
        Editable userNewPassword = passwordText == null ? null : passwordText.getText();

        // Both fields must be non-blank; otherwise nothing is sent and the "All fields are
        // mandatory" toast shows.
        if (!UtilsKt.isBlankOrEmpty(userOtp) && !UtilsKt.isBlankOrEmpty(userNewPassword)) {

            ProgressBar bar =
                    getView() == null ? null : getView().findViewById(R.id.forgot_password_reset_progressBar);
            if (bar != null) {
                bar.setVisibility(View.VISIBLE);
            }

            // Both values are trimmed before sending, e.g. " 4821 " is sent as "4821".
            final ForgotPassword.ForgotPasswordNewPostData postData = new ForgotPassword.ForgotPasswordNewPostData(
                    userId,
                    String.valueOf(userOtp == null ? null : StringsKt.trim(userOtp)),
                    String.valueOf(userNewPassword == null ? null : StringsKt.trim(userNewPassword))
            );
            Api api = ApiClient.getApiClientForgotPasswordNew().create(Api.class);
            call = api.score_forgot_new_password(
                    postData
            );

            // Resend is locked while the submit is running. It is unlocked again when the submit
            // completes (the timer's onTick locks it again while the countdown runs), through the
            // timer's onFinish or a failed resend.
            Button button = getView() == null ? null : getView().findViewById(R.id.forgot_password_otp_resend_btn);
            if (button != null) {
                button.setEnabled(false);
            }
            call.enqueue(new Callback<ForgotPassword.ForgotPasswordNewResult>() {
                @Override
                public void onResponse(Call<ForgotPassword.ForgotPasswordNewResult> call, Response<ForgotPassword.ForgotPasswordNewResult> response) {

                    ProgressBar bar = getView() == null ? null :
                            getView().findViewById(R.id.forgot_password_reset_progressBar);
                    if (bar != null) {
                        bar.setVisibility(View.GONE);
                    }

                    Button resendButton = getView() == null ? null : getView().findViewById(R.id.forgot_password_otp_resend_btn);
                    if (resendButton != null) {
                        resendButton.setEnabled(true);
                    }

                    if (response.isSuccessful()) {
                        // Only an exact, case-sensitive "1" counts as success; any other result
                        // just shows the status toast.
                        if (StringsKt.equals(response.body() == null ? null : response.body().getResult(), "1",
                            false)) {
                            nextFrag = true;
                            // Navigate now if resumed, otherwise onResume does it
                            if(!pause) goToStartFragment();
                        }
                        // The status toast is shown for both success and rejection.
                        prefConfig.displayToast(response.body() == null ? null : response.body().getStatus());
                    } else {
                        View view = getView();
                        if(view != null) UtilsKt.snackBar(view, "Something went wrong!!!");
                    }
                }

                @Override
                public void onFailure(Call<ForgotPassword.ForgotPasswordNewResult> call, Throwable t) {

                    ProgressBar bar =
                            getView() == null ? null :
                                    getView().findViewById(R.id.forgot_password_reset_progressBar);
                    if (bar != null) {
                        bar.setVisibility(View.GONE);
                    }
                    Button resendButton = getView() == null ? null : getView().findViewById(R.id.forgot_password_otp_resend_btn);
                    if (resendButton != null) {
                        resendButton.setEnabled(true);
                    }
                    View view = getView();
                    if(view != null) UtilsKt.snackBar(view, "Something went wrong. Try again after sometime.");
                }
            });
        } else {
            prefConfig.displayToast("All fields are mandatory");
        }
    }

    private static PasswordResetFragmentArgs getPasswordResetArgs(NavArgsLazy<PasswordResetFragmentArgs> navArgsLazy) {
        // Reads the arguments Bundle through the supplier and builds the generated args object
        // from it.
        return navArgsLazy.getValue();
    }

    @Override
    public void onOTPTimeOut() {
        prefConfig.displayToast("Enter code manually");
    }

    @Override
    public void onOTPReceived(String otp) {
        // Detaches the listener before filling the field, which the receiver gets back only when
        // onViewCreated runs again.
        receiver.initOTPListener(null);

        EditText editText = getView() == null ? null : getView().findViewById(R.id.forgot_password_reset_otp_txt);
        if (editText != null) {
            // The code is only filled in; the user still has to tap submit.
            editText.setText(otp);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Teardown runs inside a try so an exception, such as unregistering a receiver that is not
        // registered, is swallowed.
        try {
            UtilsKt.hideKeyboard(this);
            if(call != null) {
                call.cancel();
            }
            if(call2 != null) {
                call2.cancel();
            }
            if (timer != null) {
                timer.cancel();
            }
            View view = getView();
            if(view != null) {
                Context context = view.getContext();
                if(context != null) context.unregisterReceiver(receiver);
            }
        } catch (Exception ignored) {}
    }

    @Override
    public void onClick(View view) {
        // A null view gives a null id, so neither branch runs.
        final Integer id = view == null ? null : view.getId();

        if (id != null && id == R.id.forgot_password_otp_resend_btn) {
            resendOtp();
        } else if(id != null && id == R.id.forgot_password_reset_submit_btn) {
            submitNewPassword();
        }
    }
}
