/*
 * Positive-button handler for the government sign-in dialog. It builds an SSO URL from the task's
 * login parameter, sets the product helper's vendor to 2 and stores that URL, then logs out and
 * redirects to SSO login with the same parameter.
 */
package app.conf.events;

import android.content.DialogInterface;

import com.zipow.videobox.ptapp.PTApp;
import com.zipow.videobox.ptapp.PTAppProtos;
import com.zipow.videobox.ptapp.ZoomProductHelper;
import com.zipow.videobox.util.ZMDomainUtil;

import app.login.sso.SsoLoginUtils;

public class SsoLogoutClickListener implements DialogInterface.OnClickListener {
    public final GovSignInDialogTask dialogHost;

    public SsoLogoutClickListener(GovSignInDialogTask host) {
        dialogHost = host;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        PTAppProtos.WebLaunchedToLoginParam param = dialogHost.loginParam;

        int snsType = param.getSnsType();
        String tempURL = "";
        switch (snsType) {
            // Sns type 101 uses the vanity URL, or an empty string when it is null; every other
            // type appends the government postfix.
            case 101:
                tempURL = param.getSsoVanityURL();
                if (tempURL == null) {
                    tempURL = "";
                    break;
                }
                break;
            default:
                if (PTApp.getInstance().getSSOCloudInfo() != null) {
                    tempURL = null;
                }
                tempURL = tempURL + ZMDomainUtil.getPostFixForGov();
                break;
        }

        ZoomProductHelper productHelper;
        // Vendor and SSO URL are set only when a product helper exists; logout and redirect happen
        // either way.
        if ((productHelper = PTApp.getInstance().getZoomProductHelper()) != null) {
            productHelper.setCurrentVendor(2);
            PTApp.getInstance().setSSOURL(tempURL, 2);
        }
        PTApp.getInstance().logout(0);
        SsoLoginUtils.redirectToSsoLogin(param);
    }
}
