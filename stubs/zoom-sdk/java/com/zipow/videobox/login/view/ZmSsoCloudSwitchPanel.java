// Stand-in for the conference SDK's ZmSsoCloudSwitchPanel (the SSO cloud chooser of the login
// screens, not available here): two domain radio buttons and the members the project calls. No
// cloud switch is offered here (PTApp answers none), so nothing shows it.
package com.zipow.videobox.login.view;

public class ZmSsoCloudSwitchPanel extends android.widget.LinearLayout {
    /** Set while the panel itself changes the check, so the change is not taken as the user's. */
    public boolean g;

    public android.widget.RadioButton a_4;

    public android.widget.RadioButton b;

    public ZmSsoCloudSwitchPanel(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
    }

    public static void a(ZmSsoCloudSwitchPanel panel, int ssoCloud) {
    }

    public void c() {
    }

    public void d(int ssoCloud) {
    }
}
