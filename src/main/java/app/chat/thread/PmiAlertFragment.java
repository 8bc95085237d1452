package app.chat.thread;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.teldenix.thinkspace.R;
import com.zipow.videobox.util.PreferenceUtil;
import com.zipow.videobox.view.panel.ZmAlertDisablePmiPanel;

import us.zoom.androidlib.app.ZMDialogFragment;
import us.zoom.androidlib.util.IUIElement;

/**
 * The alert about meetings held with the personal meeting ID: shown until the user turns it off;
 * the sign-out from here clears the in-progress state when it has started.
 */
public class PmiAlertFragment extends ZMDialogFragment implements IUIElement {
    public static final String TAG = PmiAlertFragment.class.getName();
    /** The preference holding whether the alert was turned off. */
    public static final String PREF_ALERT_DISABLED = "pmi_alert_disabled";

    /** The panel offering to turn the alert off, while shown. */
    @Nullable
    public ZmAlertDisablePmiPanel disablePmiPanel;
    @Nullable
    public TextView alertStateText;
    public boolean logoutInProgress;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.zm_pmi_alert, container, false);
        alertStateText = view.findViewById(R.id.txtPmiAlertState);
        refreshAlertState();
        return view;
    }

    public boolean isAlertDisabled() {
        return PreferenceUtil.readBooleanValue(PREF_ALERT_DISABLED, false);
    }

    public void disableAlert() {
        PreferenceUtil.saveBooleanValue(PREF_ALERT_DISABLED, true);
    }

    /** Shows whether the alert is on or off. */
    public void refreshAlertState() {
        if (alertStateText != null) {
            alertStateText.setText(isAlertDisabled() ? R.string.zm_lbl_pmi_alert_off : R.string.zm_lbl_pmi_alert_on);
        }
    }

    public void setLogoutInProgress(boolean inProgress) {
        logoutInProgress = inProgress;
    }
}
