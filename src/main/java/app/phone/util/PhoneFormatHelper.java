/*
 * Phone-number utilities that mostly delegate to the phone-number helper from PTApp and fall back
 * to simple string rules when that helper is absent. Formatting, classification, comparison and
 * normalization fetch the helper again on each call. Several native-backed calls also need a
 * nonzero native handle and otherwise return the raw input or a default. Other members open the
 * contacts editor, route PBX dial strings through LinkRouter, check the foreground activity and
 * scan PBX feature-bit lists.
 */
package app.phone.util;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.helpers.AppHelpers;
import app.conf.events.AppContextHolder;
import app.sip.call.manager.LinkRouter;

import com.zipow.videobox.ptapp.PTApp;
import com.zipow.videobox.ptapp.PTAppProtos;
import com.zipow.videobox.ptapp.ZoomLogEventTracking;
import com.zipow.videobox.sip.server.ZMPhoneNumberHelper;
import com.zipow.videobox.util.ActivityStartHelper;
import com.zipow.videobox.util.PreferenceUtil;

import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import app.util.CommonUtil;
import app.util.StringUtil;

import us.zoom.androidlib.app.ZMActivity;
import us.zoom.androidlib.util.ZMLog;

public class PhoneFormatHelper {
    public static final String TAG = "a";

    /**
     * Returns the native formatter's text, or the original number when it should not be formatted,
     * the helper is missing, the handle is zero or the result is empty; null input gives an empty
     * string.
     */
    public static String formatPhoneNumber(@Nullable String number, String countryCode, String areaCode, boolean needValideExtNumber) {
        if (number == null) {
            return "";
        }
        ZMLog.info(TAG, "[formatPhoneNumber] number:%s", new Object[]{number});
        if (ZMPhoneNumberHelper.shouldNotFormat(number)) {
            return number;
        }
        String pbx = null;
        ZMPhoneNumberHelper helper = PTApp.getInstance().getZMPhoneNumberHelper();
        if (helper == null) {
            return number;
        }
        if (helper.nativeHandle != 0) {
            // Null country and area codes reach native code as empty strings.
            String validCountryCode = countryCode == null ? "" : countryCode;
            String validAreaCode = areaCode == null ? "" : areaCode;
            pbx = helper.formatPhoneNumberImpl(helper.nativeHandle, number, validCountryCode, validAreaCode, needValideExtNumber);
        }
        ZMLog.info(TAG, "[formatPhoneNumber] number:%s, format:%s", new Object[]{number, pbx});
        if (TextUtils.isEmpty(pbx)) {
            return number;
        }
        return pbx;
    }

    // 0: empty, 1: extension number, 2: any other number
    public static int getNumberKind(@Nullable String number) {
        if (TextUtils.isEmpty(number)) {
            return 0;
        }
        boolean isExtension = false;
        // A number of up to six characters without a plus counts as an extension without
        // consulting the helper, so "1234" returns 1 while "+1234" continues to the helper check.
        if (!number.startsWith("+") && number.length() <= 6) {
            return 1;
        }
        // Without a helper, every remaining number returns 2, because nothing on that path sets
        // isExtension to true.
        ZMPhoneNumberHelper helper = PTApp.getInstance().getZMPhoneNumberHelper();
        if (helper != null) {
            // With a zero native handle, isExtension stays false and the result is 2.
            if (helper.nativeHandle != 0) {
                isExtension = helper.isExtensionImpl(helper.nativeHandle, number);
            }
        } else if (!number.startsWith("+")) {
            try {
                if (Long.parseLong(number) >= 10) {
                    isExtension = false;
                }
            } catch (NumberFormatException ex) {
                ZMLog.error(TAG, ex, "[isExtensionNumber] number format exception", new Object[0]);
            }
        }
        return isExtension ? 1 : 2;
    }

    public static boolean isE164Format(String number) {
        if (TextUtils.isEmpty(number)) {
            return false;
        }
        ZMPhoneNumberHelper helper = PTApp.getInstance().getZMPhoneNumberHelper();
        // The fallback needs a leading plus and more than six characters, so "+123456" passes and
        // "+12345" does not.
        if (helper == null) {
            return number.startsWith("+") && number.length() > 6;
        }
        // A helper with a zero native handle always reports false.
        if (helper.nativeHandle != 0) {
            if (number == null) {
                number = "";
            }
            return helper.isE164FormatImpl(helper.nativeHandle, number);
        }
        return false;
    }

    public static boolean isSamePhoneNumber(String numberA, String numberB) {
        if (TextUtils.isEmpty(numberA) || TextUtils.isEmpty(numberB)) {
            return false;
        }
        // Exact equality returns early, before the helper comparison; without a helper, strings
        // that differ are never treated as the same number.
        if (numberA.equals(numberB)) {
            return true;
        }
        ZMPhoneNumberHelper helper = PTApp.getInstance().getZMPhoneNumberHelper();
        if (helper != null) {
            return helper.isSameNumber(numberA, numberB, true);
        }
        return false;
    }

    public static boolean isActivityForeground(String clsName) {
        boolean foreground = false;
        // Only the current front activity is checked: its class name must match exactly and it
        // must also report itself active.
        ZMActivity activity = ZMActivity.frontActivity;
        if (activity == null || !activity.getClass().getName().equals(clsName)) {
            return false;
        }
        if (activity.isActive()) {
            foreground = true;
        }
        return foreground;
    }

    public static void addPhoneToContacts(Context ctx, String number, boolean addToExisting) {
        if (!StringUtil.isEmptyOrNull(number) && ctx != null) {
            Intent intent = new Intent();
            intent.putExtra("phone", number);
            intent.putExtra("phone_type", 2);
            // addToExisting opens the insert-or-edit flow on a single contact item and logs a
            // tracking event; otherwise a new raw-contact insert screen opens.
            if (addToExisting) {
                intent.setAction("android.intent.action.INSERT_OR_EDIT");
                intent.setType("vnd.android.cursor.item/contact");
                ZoomLogEventTracking.eventTrackAddToContactsList();
            } else {
                intent.setAction("android.intent.action.INSERT");
                intent.setType("vnd.android.cursor.dir/raw_contact");
            }
            // Launch failures are logged and swallowed, so callers never see an exception; an
            // empty number or null context skips everything.
            try {
                ActivityStartHelper.startActivityForeground(ctx, intent);
            } catch (Exception e) {
                ZMLog.warn(TAG, "startActivity exception");
            }
        }
    }

    public static void dialViaPbx(@NonNull String accessCode, @Nullable String phoneNumber) {
        AppContextHolder context = AppContextHolder.getInstance();
        LinkRouter router = LinkRouter.getInstance();
        // Routes only when the router accepts the app context: the access code, then the number.
        if (!router.canRoute(context)) {
            return;
        }
        // A null number dials the access code alone; otherwise the strings are joined with no
        // separator, so "*9" and "5551234" route "*95551234".
        router.route(context, phoneNumber == null ? accessCode : accessCode + phoneNumber);
    }

    @Nullable
    public static String normalizePhoneNumber(@Nullable String number) {
        // Empty or null input returns null rather than an empty string; without a helper, the
        // number comes back unchanged.
        if (TextUtils.isEmpty(number)) {
            return null;
        }
        ZMPhoneNumberHelper helper = PTApp.getInstance().getZMPhoneNumberHelper();
        if (helper != null) {
            return helper.normalizeNumber(number);
        }
        return number;
    }

    public static CharSequence formatSlashSeparated(String text) {
        if (text == null) {
            return "";
        }
        if (!text.contains("/")) {
            return text;
        }
        // Each piece gets a trailing CRLF, the last included, so "A/B" becomes "A\r\nB\r\n".
        // String.split drops trailing empty pieces, so "A/" gives "A\r\n". Text without a slash is
        // returned unchanged.
        String[] displayNames = text.split("/");
        StringBuilder ret = new StringBuilder();
        for (int i = 0; i < displayNames.length; i++) {
            ret.append(displayNames[i]);
            ret.append("\r\n");
        }
        return ret.toString();
    }

    public static String formatPhoneNumberSimple(@Nullable String number) {
        return formatPhoneNumberWithoutPbx(number, false);
    }

    /**
     * Returns the number unchanged, with null turned into an empty string. The LinkRouter lookup
     * only requires that an instance exists and throws NullPointerException otherwise.
     */
    public static String formatPhoneNumberWithoutPbx(@Nullable String number, boolean normalize) {
        LinkRouter linkRouter = LinkRouter.getInstance();
        Objects.requireNonNull(linkRouter);

        ZMLog.info(TAG, "[formatPhoneNumber] pbx is null,  number:%s", new Object[]{number});
        if (number == null) {
            return "";
        }
        return number;
    }

    /**
     * Returns the input unchanged on every path; besides logging, it only requires a LinkRouter
     * instance.
     */
    public static String formatPhoneNumberAsE164(String number) {
        ZMLog.info(TAG, "[formatPhoneNumberAsE164] number:%s", new Object[]{number});
        if (ZMPhoneNumberHelper.shouldNotFormat(number)) {
            return number;
        }

        LinkRouter linkRouter = LinkRouter.getInstance();
        Objects.requireNonNull(linkRouter);

        ZMLog.info(TAG, "[formatPhoneNumberAsE164] pbx is null,  number:%s", new Object[]{number});
        return number;
    }

    public static String buildE164Number(String number, String countryCode, String phoneNumber) {
        ZMPhoneNumberHelper zMPhoneNumberHelper = PTApp.getInstance().getZMPhoneNumberHelper();
        if (zMPhoneNumberHelper == null) {
            // Without a helper, concatFour receives the plus sign, country code, phoneNumber and
            // number, in that order.
            return AppHelpers.concatFour("+", countryCode, phoneNumber, number);
        }
        String format = zMPhoneNumberHelper.formatAsE164(number, countryCode, phoneNumber);
        ZMLog.info(TAG, "[formatPhoneNumberAsE164] number:%s, format:%s", new Object[]{number, format});
        // An empty helper result falls back to the raw number, not to a concatenated form.
        if (TextUtils.isEmpty(format)) {
            return number;
        }
        return format;
    }

    public static String getPhonePreferenceName() {
        return PreferenceUtil.getPreferenceName("zoom_phone");
    }

    public static boolean hasPbxFeatureBit(List<PTAppProtos.CmmPBXFeatureOptionBit> list, long bit) {
        // Compares each entry's bit for exact equality; an empty list returns false at once, and a
        // null list throws on size().
        if (list.size() == 0) {
            return false;
        }
        Iterator<PTAppProtos.CmmPBXFeatureOptionBit> it = list.iterator();
        while (it.hasNext()) {
            if (bit == it.next().getBit()) {
                return true;
            }
        }
        return false;
    }

    public static boolean isPhoneNumber(String number) {
        if (TextUtils.isEmpty(number)) {
            return false;
        }
        ZMPhoneNumberHelper helper = PTApp.getInstance().getZMPhoneNumberHelper();
        if (helper != null) {
            return helper.isPhoneNumber(number);
        }
        // Without a helper, only digit-only strings count, so this fallback rejects "+15551234".
        return TextUtils.isDigitsOnly(number);
    }

    public static boolean areAllPhoneNumbers(List<String> phoneNumbers) {
        // A list that CommonUtil reports as empty returns false rather than a vacuous true;
        // otherwise the first entry that fails isPhoneNumber returns false.
        if (CommonUtil.isListEmpty(phoneNumbers)) {
            return false;
        }
        for (String phoneNumber : phoneNumbers) {
            if (!isPhoneNumber(phoneNumber)) {
                return false;
            }
        }
        return true;
    }
}
