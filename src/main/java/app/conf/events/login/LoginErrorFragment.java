package app.conf.events.login;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.login.sso.SsoLoginUtils;

/**
 * A sign-in screen that shows a web-login error in its own message line, in place of the error
 * dialog.
 */
public class LoginErrorFragment extends Fragment {
    @Nullable
    public TextView messageView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        messageView = new TextView(inflater.getContext());
        return messageView;
    }

    public void onWebLoginError(int errorCode) {
        if (messageView != null && getContext() != null) {
            messageView.setText(SsoLoginUtils.getAuthErrorMessage(getContext(), errorCode, false));
        }
    }
}
