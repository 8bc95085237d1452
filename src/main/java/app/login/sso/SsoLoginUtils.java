package app.login.sso;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.conf.events.AppContextHolder;
import app.signin.PhoneVerifyFragment;
import app.helpers.AppHelpers;
import lib.core.config.BuildVariant;
import app.util.CommonUtil;
import app.util.StringUtil;

import com.teldenix.thinkspace.R;
import com.zipow.videobox.ConfActivityNormal;
import com.zipow.videobox.IMActivity;
import com.zipow.videobox.LoginActivity;
import com.zipow.videobox.common.pt.ZMNativeSsoCloudInfo;
import com.zipow.videobox.ptapp.AutoLogoffChecker;
import com.zipow.videobox.ptapp.PTApp;
import com.zipow.videobox.ptapp.PTAppProtos;
import com.zipow.videobox.ptapp.ZoomProductHelper;
import com.zipow.videobox.util.ZMDomainUtil;

import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

import us.zoom.androidlib.app.ZMActivity;
import us.zoom.androidlib.util.ZMLog;

/**
 * SsoLoginUtils — SSO login helper.
 *
 * Holds the vendor-to-domain lookup, SSO URL construction, auth error mapping
 * and IM-launch logic.
 */
public class SsoLoginUtils {

    public static String TAG = "c.o.b.n4.u.j";

    @Nullable
    public static byte[] getPasswordUtf8Bytes(@Nullable EditText passwordInput) {
        if (passwordInput == null || passwordInput.length() == 0) {
            return null;
        }
        char[] passwordChars = new char[passwordInput.length()];
        Editable editable = passwordInput.getText();
        editable.getChars(0, passwordInput.length(), passwordChars, 0);
        CharBuffer charBuffer = CharBuffer.wrap(passwordChars);
        ByteBuffer byteBuffer = StandardCharsets.UTF_8.encode(charBuffer);
        byte[] passwordBytes = Arrays.copyOfRange(byteBuffer.array(), byteBuffer.position(), byteBuffer.limit());
        Arrays.fill(passwordChars, '\u0000');
        return passwordBytes;
    }

    /**
     * Resolves the vendor constant for a given domain suffix string.
     * Returns 2 when the domain is the gov suffix, otherwise 0.
     */
    public static int getVendorForDomain(String domain) {
        ZMLog.g(TAG, AppHelpers.newBuilderWith("getSelectVendorByDomain==").append(ZMDomainUtil.getPostFixForDef()).append(" domain==").append(domain).toString());
        if (domain.equals(ZMDomainUtil.getPostFixForGov())) {
            return 2;
        }
        return 0;
    }

    public static int getCurrentVendor() {
        ZoomProductHelper zoomProductHelper = PTApp.getInstance().getZoomProductHelper();
        if (zoomProductHelper != null) {
            ZMLog.g(TAG, AppHelpers.newBuilderWith("zoomProductHelper.getCurrentVendor()==").append(zoomProductHelper.getCurrentVendor()).toString());
            return zoomProductHelper.getCurrentVendor();
        }
        return 0;
    }

    /**
     * Finishes every open activity except ConfActivityNormal, then starts
     * LoginActivity with the SSO vanity URL and SNS type of the given param.
     */
    public static void redirectToSsoLogin(PTAppProtos.WebLaunchedToLoginParam webLaunchedToLoginParam) {
        AutoLogoffChecker.AutoLogoffInfo autoLogoffInfo = new AutoLogoffChecker.AutoLogoffInfo();
        autoLogoffInfo.type = 4;
        autoLogoffInfo.ssoVanityURL = webLaunchedToLoginParam.getSsoVanityURL();
        autoLogoffInfo.snsType = webLaunchedToLoginParam.getSnsType();
        int N = ZMActivity.s();
        if (N > 0) {
            for (int i = N - 1; i >= 0; i--) {
                Activity activity = ZMActivity.t(i);
                if (!(activity instanceof ConfActivityNormal) && activity != null) {
                    activity.finish();
                }
            }
        }
        LoginActivity.G(AppContextHolder.getGlobalContext(), false, -1, autoLogoffInfo);
    }

    public static boolean isSsoEnabled(int vendor) {
        boolean isSsoEnabled = false;
        boolean BUILD_SSO_SUPPORT = BuildVariant.ISG_VERSION == 0;
        if (BUILD_SSO_SUPPORT && vendor != 1 && vendor != 2) {
            isSsoEnabled = true;
        }
        if (isSsoEnabled) {
            AppContextHolder ctx = AppContextHolder.getInstance();
            if (!CommonUtil.hasSimCard(ctx) || !CommonUtil.isChinaMobileNetwork(ctx)) {
                boolean isVendorSupport = false;
                Locale locale = CommonUtil.getCurrentLocale();
                if (locale != null) {
                    String countryCode = locale.getCountry();
                    if (!(countryCode == null || !countryCode.equalsIgnoreCase("CN") || !CommonUtil.isAsiaTimeZone())) {
                        isVendorSupport = true;
                    }
                }
                isSsoEnabled = isVendorSupport;
            }
        }
        return isSsoEnabled;
    }

    public static void openIMAndFinish(@Nullable Context context, boolean usePswd) {
        ZMActivity activity = (ZMActivity) context;
        if (activity == null) {
            return;
        }
        PhoneVerifyFragment.beforeOpenIm(activity);
        if (usePswd) {
            String mLogTag = IMActivity.F;
            Bundle extras = new Bundle();
            extras.putBoolean("ARG_USE_PASSWD", true);
            IMActivity.T(activity, false, null, extras);
        } else {
            IMActivity.S(activity);
        }
        activity.finish();
        activity.overridePendingTransition(R.anim.zm_slide_in_right, R.anim.zm_slide_out_left);
    }

    public static String getAuthErrorMessage(@NonNull Context context, long errorCode, boolean usePhone) {
        String errorMessage;
        switch ((int) errorCode) {
            case 1001:
            case 1002:
                if (usePhone) {
                    errorMessage = context.getResources().getString(R.string.zm_alert_auth_zoom_phone_failed_msg_137212);
                    break;
                } else {
                    errorMessage = context.getResources().getString(R.string.zm_alert_auth_zoom_failed_msg);
                    break;
                }
            case 1003:
                errorMessage = context.getResources().getString(R.string.zm_alert_account_inactive_or_locked_126436);
                break;
            default:
                errorMessage = context.getResources().getString(R.string.zm_alert_auth_error_code_msg, errorCode);
                break;
            case 1006:
                errorMessage = context.getResources().getString(R.string.zm_alert_auth_token_failed_msg);
                break;
            case 1019:
                errorMessage = context.getResources().getString(R.string.zm_alert_account_locked);
                break;
            case 1041:
                errorMessage = context.getResources().getString(R.string.zm_input_illegal_sign_in_msg_148333);
                break;
            case 2025:
            case 2026:
                errorMessage = context.getResources().getString(R.string.zm_alert_login_disable_19086);
                break;
            case 2029:
                errorMessage = context.getResources().getString(R.string.zm_alert_disable_signed_in_142165);
                break;
        }
        return errorMessage;
    }

    @NonNull
    public static String getDomainPostfix(int vendor) {
        ZMNativeSsoCloudInfo ssoCloudInfo = PTApp.getInstance().getSSOCloudInfo();
        if (vendor == 2) {
            return ZMDomainUtil.getPostFixForGov();
        }
        if (ssoCloudInfo == null || vendor != 0) {
            return ZMDomainUtil.getPostFixForVendor(vendor);
        }
        if (!StringUtil.isEmptyOrNull(null)) {
            return null;
        }
        return ZMDomainUtil.getPostFixForVendor(vendor);
    }

    public static String buildSsoUrl(String ssoUrl, boolean addDomainPostFix, int vendor) {
        if (ssoUrl.trim().length() == 0 && !addDomainPostFix) {
            return "";
        }
        if (ssoUrl.startsWith("https://")) {
            return AppHelpers.newBuilderWith(ssoUrl).append(getDomainPostfix(vendor)).toString();
        } else if (ssoUrl.startsWith("http://")) {
            StringBuilder sb = AppHelpers.newBuilderWith("https://").append(ssoUrl.substring(7));
            sb.append(getDomainPostfix(vendor));
            return sb.toString();
        } else {
            StringBuilder sb2 = AppHelpers.newBuilderWithTwoStrings("https://", ssoUrl);
            sb2.append(getDomainPostfix(vendor));
            return sb2.toString();
        }
    }

    public static boolean hasCloudSwitches(int vendor) {
        boolean listNotEmpty = false;
        boolean hasCloudSwitch = false;
        if (vendor != 1 && BuildVariant.ISG_VERSION == 0) {
            PTApp ptApp = PTApp.getInstance();
            ptApp.getSSOCloudInfo();
            boolean isAvailable = ptApp.isEnableCloudSwitch();
            if (isAvailable) {
                ArrayList<String> list = new ArrayList<>();
                if (ptApp.getCloudSwitchList(list) && list.size() > 0) {
                    listNotEmpty = true;
                }
                hasCloudSwitch = listNotEmpty;
            } else {
                hasCloudSwitch = isAvailable;
            }
        }
        return hasCloudSwitch;
    }

    public static boolean isPrivateCloudVendor(int vendor) {
        return vendor == 22 || vendor == 21 || vendor == 23;
    }

    /**
     * Login types signed in through SSO: 101 (the SSO vanity URL) and the private-cloud types.
     */
    public static boolean isSsoLoginType(int loginType) {
        return loginType == 101 || isPrivateCloudVendor(loginType);
    }

    public static boolean isKnownVendor(int vendor) {
        return vendor == 100 || vendor == 0 || vendor == 2 || vendor == 101 || vendor == 11 || vendor == 22 || vendor == 21 || vendor == 23;
    }

    public static boolean isCloudVendor(int vendor) {
        return vendor == 100 || vendor == 11 || vendor == 22 || vendor == 21 || vendor == 23;
    }

    public static void setVendorAndSsoUrl(String vanityUrl, int vendor) {
        ZoomProductHelper zoomProductHelper = PTApp.getInstance().getZoomProductHelper();
        if (zoomProductHelper == null) {
            return;
        }
        zoomProductHelper.setCurrentVendor(vendor);
        if (PTApp.getInstance().getSSOCloudInfo() == null || vendor != 0) {
            PTApp.getInstance().setSSOURL(buildSsoUrl(vanityUrl, true, vendor), vendor);
        }
    }
}
