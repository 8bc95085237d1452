/*
 * Turns a radio-button choice into a numeric SSO vendor value and passes it on. The checked
 * button's label goes through SsoLoginUtils.getVendorForDomain, the result goes to
 * ZmSsoCloudSwitchPanel.a with the panel, and then to every VendorChangeListener held by the
 * shared SsoListenerRegistry. The panel's g field works as a one-shot skip for the next callback.
 */
package app.login.listeners;

import android.widget.RadioButton;
import android.widget.RadioGroup;

import app.login.sso.SsoListenerRegistry;
import app.login.sso.SsoLoginUtils;

import com.teldenix.thinkspace.R;
import com.zipow.videobox.login.view.ZmSsoCloudSwitchPanel;

import us.zoom.androidlib.util.ZMLog;

public class SsoCloudSwitchListener implements RadioGroup.OnCheckedChangeListener {

    public final ZmSsoCloudSwitchPanel panel;

    public SsoCloudSwitchListener(ZmSsoCloudSwitchPanel panel) {
        this.panel = panel;
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkId) {
        ZMLog.g("ZmInternationalLoginPanel", " onCheckedChanged");
        if (!panel.g) {
            // Stays 0 when checkId matches neither radio id, and that 0 is still passed to the
            // panel and to the listeners.
            int ssoCloud = 0;
            if (checkId == R.id.radioZoomLeftDomain) {
                RadioButton radioButton = panel.a_4;
                ssoCloud = SsoLoginUtils.getVendorForDomain(radioButton.getText().toString());
            } else if (checkId == R.id.radioZoomRightDomain) {
                RadioButton radioButton2 = panel.b;
                ssoCloud = SsoLoginUtils.getVendorForDomain(radioButton2.getText().toString());
            }

            ZmSsoCloudSwitchPanel.a(panel, ssoCloud);
            SsoListenerRegistry registry = SsoListenerRegistry.getInstance();
            ZMLog.g(SsoListenerRegistry.TAG, "onCloudSwitchChange ssocloud==" + ssoCloud);
            if (registry.uiListeners.size() > 0) {
                for (SsoListenerRegistry.VendorChangeListener listener : registry.uiListeners) {
                    listener.onVendorChanged(ssoCloud);
                }
            }
        } else {
            // A set g swallows just this one callback; clearing it lets the next check change
            // through.
            panel.g = false;
        }
    }
}
