/*
 * Lets the user change their password: it checks three text fields, sends the old and new password
 * with stored user ids through Retrofit, and leaves the screen after the server accepts. Because
 * the reply is asynchronous, proceedNext and pause work together. A success that arrives while the
 * fragment is paused is recorded and acted on in onResume instead of navigating then. The pending
 * call is kept so onDestroyView can cancel it, and every callback looks up the view again because
 * it may already be gone.
 */
package com.teldenix.thinkspace.fragments.navigation;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.FragmentKt;

import com.teldenix.thinkspace.MainApplication;
import com.teldenix.thinkspace.R;
import com.teldenix.thinkspace.api.Api;
import com.teldenix.thinkspace.api.ApiClient;
import com.teldenix.thinkspace.model.changepassword.ChangePassword;
import com.teldenix.thinkspace.preference.PrefConfig;
import com.teldenix.thinkspace.utils.UtilsKt;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ChangePassNavFragment extends Fragment {
    public static final Companion Companion = new Companion();
    /**
     * Assigned in onViewCreated; the response callback and onResume both pop through it, so a
     * request must not start before the view exists.
     */
    private NavController navController;
    /**
     * Built from the application context at construction, so reading stored ids does not depend on
     * the fragment being attached.
     */
    private final PrefConfig prefConfig = new PrefConfig(MainApplication.Companion.getAppContext());
    /**
     * Holds only the most recent request; each submit replaces it, so onDestroyView cancels the
     * latest one alone.
     */
    private Call<ChangePassword.ChangePassResult> call;
    /**
     * True when a successful change is still waiting to pop the screen; cleared once the pop
     * happens or a new request starts.
     */
    private boolean proceedNext = false;
    /**
     * Starts true, so a success arriving before the first onResume is deferred rather than
     * navigating from a screen that is not yet resumed.
     */
    private boolean pause = true;

    public static final class Companion {
        private Companion() {
        }

        // Only usable inlined with a concrete type; a direct call throws.
        public final <T> T fromJson(String json) {
            throw null;
        }

        /**
         * Returns a new fragment with no arguments set.
         */
        public final ChangePassNavFragment newInstance() {
            return new ChangePassNavFragment();
        }
    }

    /**
     * Checks run in a fixed order: any empty field, then a new/confirm mismatch, then network.
     * Only the first failing check is reported, and the request is sent only when all pass.
     * Example: old "a", new "b", confirm "c" shows the mismatch message.
     */
    private void changePassword() {
        View root = getView();
        EditText oldPass = root == null ? null : root.findViewById(R.id.change_pass_old_pass_txt);
        EditText newPass = root == null ? null : root.findViewById(R.id.change_pass_new_pass_txt);
        EditText confirmPass = root == null ? null : root.findViewById(R.id.change_pass_confirm_pass_txt);
        // TextUtils.isEmpty treats null and zero length as empty, so a field that cannot be found
        // counts as empty; a field holding only spaces passes.
        if (TextUtils.isEmpty(oldPass == null ? null : oldPass.getText())
                || TextUtils.isEmpty(newPass == null ? null : newPass.getText())
                || TextUtils.isEmpty(confirmPass == null ? null : confirmPass.getText())) {
            if (root != null) {
                UtilsKt.snackBar(root, "Password field is empty");
            }
            return;
        }
        // The texts are compared exactly, so case and trailing spaces matter; both are non-empty
        // here because of the earlier check.
        if (String.valueOf(newPass == null ? null : newPass.getText())
                .equals(String.valueOf(confirmPass == null ? null : confirmPass.getText()))) {
            if (UtilsKt.hasNetwork()) {
                changePassJson();
            } else if (root != null) {
                UtilsKt.snackBar(root, "Check network connection");
            }
        } else if (root != null) {
            UtilsKt.snackBar(root, "Confirmed password doesn't match");
        }
    }

    private void changePassJson() {
        // Clears any earlier success so it cannot trigger a pop on behalf of this new request.
        proceedNext = false;
        View root = getView();
        ProgressBar progressBar = root == null ? null : root.findViewById(R.id.change_pass_frag_progressBar);
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }
        String userId = prefConfig.readUser();
        String uniqueId = prefConfig.readUnique_id();
        EditText oldPass = root == null ? null : root.findViewById(R.id.change_pass_old_pass_txt);
        String oldPassword = String.valueOf(oldPass == null ? null : oldPass.getText());
        EditText newPass = root == null ? null : root.findViewById(R.id.change_pass_new_pass_txt);
        String newPassword = String.valueOf(newPass == null ? null : newPass.getText());

        call = ApiClient.getApiClientChangePassword().create(Api.class)
                .user_change_pass(new ChangePassword.ChangePassPostData(userId, uniqueId, oldPassword, newPassword));
        // The callbacks can run after the view has been destroyed, which is why each one fetches
        // the view again and checks it for null.
        call.enqueue(new Callback<ChangePassword.ChangePassResult>() {
            @Override
            public void onResponse(Call<ChangePassword.ChangePassResult> call,
                    Response<ChangePassword.ChangePassResult> response) {
                View root = getView();
                ProgressBar progressBar = root == null ? null : root.findViewById(R.id.change_pass_frag_progressBar);
                if (progressBar != null) {
                    progressBar.setVisibility(View.GONE);
                }
                if (response.isSuccessful()) {
                    ChangePassword.ChangePassResult result = response.body();
                    // Only a result field equal to "1" counts as success; any other value, or a
                    // missing body, shows the status text instead, which appears as "null" when
                    // the body is absent.
                    if ("1".equals(result == null ? null : result.getResult())) {
                        prefConfig.displayToast(String.valueOf(result.getStatus()));
                        proceedNext = true;

                        // When resumed, the pop happens now; when paused, proceedNext stays true
                        // and onResume performs the pop later.
                        if (!pause) {
                            proceedNext = false;
                            UtilsKt.safePopBackStack(navController);
                        }
                    } else if (root != null) {
                        UtilsKt.snackBar(root, String.valueOf(result == null ? null : result.getStatus()));
                    }
                } else if (root != null) {
                    // For an HTTP error status, the raw error body is shown; if it is absent or
                    // cannot be read, the snackbar shows "null".
                    String message;
                    try {
                        message = response.errorBody() == null ? null : response.errorBody().string();
                    } catch (IOException e) {
                        message = null;
                    }
                    UtilsKt.snackBar(root, String.valueOf(message));
                }
            }

            @Override
            public void onFailure(Call<ChangePassword.ChangePassResult> call, Throwable t) {
                // Called for network or conversion failures and also when the call is cancelled,
                // in which case the view is usually gone and nothing is shown.
                View root = getView();
                ProgressBar progressBar = root == null ? null : root.findViewById(R.id.change_pass_frag_progressBar);
                if (progressBar != null) {
                    progressBar.setVisibility(View.GONE);
                }
                if (root != null) {
                    UtilsKt.snackBar(root, "Something went wrong. Try again after sometime.");
                }
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(
            R.layout.fragment_change_pass_nav, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        navController = FragmentKt.findNavController(this);

        View root = getView();
        Button submitButton = root == null ? null : root.findViewById(R.id.change_pass_frag_submit_btn);
        if (submitButton != null) {
            // Each tap runs the full validation again, so repeated taps can start several requests
            // and only the last is tracked in call.
            submitButton.setOnClickListener(v -> changePassword());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Completes a success that arrived while paused; the flag is cleared first so the pop
        // happens once.
        if (proceedNext) {
            proceedNext = false;
            UtilsKt.safePopBackStack(navController);
        }
        // Set after the deferred check so a reply arriving from now on pops immediately.
        pause = false;
    }

    @Override
    public void onPause() {
        super.onPause();
        pause = true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelling here stops a reply from updating a destroyed view; any exception from cancel
        // is ignored, and call keeps its reference.
        try {
            if (call != null) {
                call.cancel();
            }
        } catch (Exception e) {
            return;
        }
    }
}
