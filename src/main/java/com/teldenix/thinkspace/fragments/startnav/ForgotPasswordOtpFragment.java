/*
 * Runs the forgot-password OTP request screen. It reads the email field, checks it locally, and
 * posts it with Retrofit. On a successful result it navigates to the password-reset screen and
 * passes the user id returned by the server. If the response arrives while the fragment is paused,
 * the `pause` and `nextFrag` flags hold back the navigation until `onResume`. The pending call is
 * kept in a field so that `onDestroyView` can cancel it.
 */
package com.teldenix.thinkspace.fragments.startnav;

import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.NavDirections;
import androidx.navigation.fragment.FragmentKt;

import com.google.android.material.textfield.TextInputEditText;
import com.teldenix.thinkspace.MainApplication;
import com.teldenix.thinkspace.R;
import com.teldenix.thinkspace.api.Api;
import com.teldenix.thinkspace.api.ApiClient;
import com.teldenix.thinkspace.model.forgotpassword.ForgotPassword.ForgotPasswordOtpPostData;
import com.teldenix.thinkspace.model.forgotpassword.ForgotPassword.ForgotPasswordOtpResult;
import com.teldenix.thinkspace.preference.PrefConfig;
import com.teldenix.thinkspace.utils.UtilsKt;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ForgotPasswordOtpFragment extends Fragment implements View.OnClickListener {

    /**
     * Built when the fragment is constructed, using the app-wide context rather than the
     * fragment's own context.
     */
    private final PrefConfig prefConfig = new PrefConfig(MainApplication.Companion.getAppContext());
    private NavController navController;
    private Call<ForgotPasswordOtpResult> call;
    /**
     * Starts true, so a response that arrives before the first `onResume` sets `nextFrag` instead
     * of navigating at once.
     */
    private boolean pause = true;
    /**
     * Set when a successful response is waiting to be navigated on. `goToRestPassword` clears it
     * so that later `onResume` calls don't navigate again.
     */
    private boolean nextFrag = false;
    /**
     * A successful response overwrites this value before any navigation uses it.
     */
    private String userId = "123456";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_forgot_password_otp, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Stored because navigation can happen later, from the network callback or from
        // `onResume`.
        navController = FragmentKt.findNavController(this);
        Button submitButton = submitButton();
        if (submitButton != null) {
            submitButton.setOnClickListener(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        pause = false;
        // Navigation that was postponed while the fragment was paused
        if (nextFrag)
            goToRestPassword();

    }

    @Override
    public void onPause() {
        super.onPause();
        pause = true;
    }

    @Override
    public void onClick(View v) {
        if (v != null && v.getId() == R.id.forgot_password_otp_submit_btn) {
            sendOtp();
        }
    }

    /**
     * Returns null once the view is gone. Cancelling in `onDestroyView` makes Retrofit call
     * `onFailure` after the view is destroyed, so every caller checks for null.
     */
    private Button submitButton() {
        View root = getView();
        return root == null ? null : (Button) root.findViewById(R.id.forgot_password_otp_submit_btn);
    }

    private ProgressBar progressBar() {
        View root = getView();
        return root == null ? null : (ProgressBar) root.findViewById(R.id.forgot_password_otp_progressBar);
    }

    private void setSubmitEnabled(boolean enabled) {
        Button submitButton = submitButton();
        if (submitButton != null) {
            submitButton.setEnabled(enabled);
        }
    }

    private void setProgressVisibility(int visibility) {
        ProgressBar progressBar = progressBar();
        if (progressBar != null) {
            progressBar.setVisibility(visibility);
        }
    }

    private void sendOtp() {
        View root = getView();
        TextInputEditText emailText = root == null ? null
                : (TextInputEditText) root.findViewById(R.id.forgot_password_otp_email_txt);
        Editable email = emailText == null ? null : emailText.getText();
        // Disabled first to stop repeat submits. Each early return below, and both callbacks, turn
        // it back on.
        setSubmitEnabled(false);
        if (UtilsKt.isBlankOrEmpty(email)) {
            prefConfig.displayToast("Please enter your registered email");
            setSubmitEnabled(true);
            return;
        } else if (!UtilsKt.isValidEmail(email)) {
            prefConfig.displayToast("Enter a valid email id (eg: user@mail.example)");
            setSubmitEnabled(true);
            return;
        }
        // Hidden again in both callbacks.
        setProgressVisibility(View.VISIBLE);

        ForgotPasswordOtpPostData post = new ForgotPasswordOtpPostData(String.valueOf(email));

        Api api = ApiClient.getApiClientForgotPasswordOtp().create(Api.class);

        // Kept in the field so `onDestroyView` can cancel the most recent request.
        call = api.score_forgot_password_otp(post);
        call.enqueue(new Callback<ForgotPasswordOtpResult>() {
            @Override
            public void onResponse(Call<ForgotPasswordOtpResult> call,
                    Response<ForgotPasswordOtpResult> response) {
                setProgressVisibility(View.GONE);
                if (!response.isSuccessful()) {
                    View view = getView();
                    if (view != null) {
                        UtilsKt.snackBar(view, "Something went wrong!!!");
                    }
                } else {
                    ForgotPasswordOtpResult body = response.body();
                    String result = body == null ? null : body.getResult();
                    // Any result containing the character "1" counts as success. For example, "1"
                    // and "10" both pass, while "0" or a missing body fall to the status snackbar.
                    if (result != null && result.contains("1")) {
                        nextFrag = true;
                        userId = String.valueOf(body.getUser());
                        // While paused, the navigation is skipped here and `onResume` runs it
                        // because `nextFrag` is still true. The toast below shows in both cases.
                        if (!pause)
                            goToRestPassword();

                        prefConfig.displayToast(body.getStatus());
                    } else {
                        View view = getView();
                        if (view != null) {
                            UtilsKt.snackBar(view, String.valueOf(body == null ? null : body.getStatus()));
                        }
                    }
                }
                // Runs after both the error and success branches, including after navigation has
                // been triggered.
                setSubmitEnabled(true);
            }

            @Override
            public void onFailure(Call<ForgotPasswordOtpResult> call, Throwable t) {
                setProgressVisibility(View.GONE);
                setSubmitEnabled(true);
                View view = getView();
                if (view != null) {
                    UtilsKt.snackBar(view, "Something went wrong. Try again after sometime.");
                }
            }

        });

    }

    private void goToRestPassword() {
        NavDirections pwic =
                ForgotPasswordOtpFragmentDirections.Companion
                        .actionForgotPasswordOtpFragment2ToPasswordResetFragment(
                                userId
                        );
        UtilsKt.safeNavigate(navController, pwic);
        // Cleared after the navigate call, whichever of the two paths invoked it.
        nextFrag = false;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Any exception from hiding the keyboard or cancelling the call ends the method here
        // instead of propagating.
        try {
            UtilsKt.hideKeyboard(this);
            if (call == null)
                return;
            call.cancel();
        } catch (Exception e) {
            return;
        }
    }

}
