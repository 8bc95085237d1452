/*
 * Static helpers used across the app. They cover SharedPreferences reads, time zone offsets, date,
 * time and duration text, phone number cleanup into a '+'-prefixed form, device, SIM and
 * accessibility queries, keyboard, status bar and dialog handling, permission requests, and small
 * byte and collection tools. The class has no fields, so each call stands alone and no call order
 * is required. Some helpers build on others: normalizePhoneNumber hands '+'-prefixed numbers to
 * normalizeWithCountry, which finds the calling code with findCountryCodePrefix, and
 * addTimeZoneEntry, getZoneGmtString and getTimeZoneDisplayName all produce their offset text
 * through formatGmtOffset. Null contexts and views mostly get an early return or a false, null or
 * empty result rather than an exception.
 */
package app.util;

import android.accessibilityservice.AccessibilityServiceInfo;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.text.format.DateUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;
import android.view.accessibility.CaptioningManager;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityEventCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.core.view.accessibility.AccessibilityRecordCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.teldenix.thinkspace.R;
import com.zipow.videobox.confapp.CmmConfContext;
import com.zipow.videobox.confapp.ConfMgr;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.security.SecureRandom;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.regex.Pattern;

import app.util.base.BaseFragment;
import app.util.base.PermissionRequestTask;
import app.util.widget.AlertDialog2;
import app.util.widget.AlertDialogBuilder;
import app.util.common.ClipUtil;
import app.util.helper.CountryCodes;
import app.util.helper.CpuDirFilter;
import app.util.helper.DefaultDialogCallback;
import app.util.helper.Filter;
import app.util.helper.ResourceUtil;
import app.helpers.AppHelpers;
import lib.android.common.util.DisplayUtil;
import platform.OsUtil;

import us.zoom.androidlib.app.ZMActivity;
import us.zoom.androidlib.app.ZMDialogFragment;
import us.zoom.androidlib.util.CaptionStyleCompat;

/**
 * Every member is a static method and the class is final, so it is used through its static methods
 * only.
 */
public final class CommonUtil {

    /** Adds a map with id, name, gmt and offset of the given time zone to the list */
    public static void addTimeZoneEntry(List list, String tzid, String defaultName) {
        // The list is raw, so any element type is accepted, and each call appends exactly one new
        // HashMap. The name is stored as given and is not taken from the zone.
        HashMap<String, Object> entry = new HashMap<>();

        entry.put("id", tzid);
        entry.put("name", defaultName);

        // The offset is taken at the current instant, so it includes daylight saving when the zone
        // observes it now, and 'gmt' and 'offset' are the same value in two forms; e.g. 19800000
        // ms gives 'GMT+5:30'. TimeZone.getTimeZone returns GMT for an id it does not know, which
        // yields an offset of 0 and 'GMT+0:00'.
        long now = Calendar.getInstance().getTimeInMillis();
        TimeZone tz = TimeZone.getTimeZone(tzid);
        int offsetFromUTC = tz.getOffset(now);
        String formatedGMTOffset = formatGmtOffset(offsetFromUTC);
        entry.put("gmt", formatedGMTOffset);
        entry.put("offset", offsetFromUTC);

        list.add(entry);
    }

    /**
     * All five pref getters are synchronized on the CommonUtil class, so reads through them run
     * one at a time. Each getter opens the named file in private mode and returns defaultVal when
     * the key is absent. SharedPreferences throws ClassCastException if the key holds a value of
     * another type.
     */
    public static synchronized boolean getPrefBoolean(Context context, String prefFileName, String key, boolean defaultVal) {
        SharedPreferences preferences = context.getSharedPreferences(prefFileName, Context.MODE_PRIVATE);
        return preferences.getBoolean(key, defaultVal);
    }

    public static synchronized float getPrefFloat(Context context, String prefFileName, String key, float defaultVal) {
        SharedPreferences preferences = context.getSharedPreferences(prefFileName, Context.MODE_PRIVATE);
        return preferences.getFloat(key, defaultVal);
    }

    public static synchronized int getPrefInt(Context context, String prefFileName, String key, int defaultVal) {
        SharedPreferences preferences = context.getSharedPreferences(prefFileName, Context.MODE_PRIVATE);
        return preferences.getInt(key, defaultVal);
    }

    public static synchronized long getPrefLong(Context context, String prefFileName, String key, long defaultVal) {
        SharedPreferences preferences = context.getSharedPreferences(prefFileName, Context.MODE_PRIVATE);
        return preferences.getLong(key, defaultVal);
    }

    public static synchronized String getPrefString(Context context, String prefFileName, String key, String defaultVal) {
        SharedPreferences preferences = context.getSharedPreferences(prefFileName, Context.MODE_PRIVATE);
        return preferences.getString(key, defaultVal);
    }

    /**
     * Get current locale, the display locale where supported.
     *
     * @return the current locale
     *
     * @see Locale#getDefault()
     */
    public static Locale getCurrentLocale() {
        // Before Android N there is no per-category default, so the single process default locale
        // is returned.
        if (OsUtil.isAtLeastN()) {
            return Locale.getDefault(Locale.Category.DISPLAY);
        } else {
            return Locale.getDefault();
        }
    }

    @Nullable
    public static String getHostAppPackageName(@Nullable Context ctx) {
        if (ctx == null) {
            return null;
        }

        // A non-empty configured package name wins. Otherwise the context's own package name is
        // returned, so once ctx is non-null the method never gives null through that fallback.
        String hostAppPackageName = ResourceUtil.getString(ctx, R.string.zm_config_sdk_host_app_package_name);
        if (StringUtil.isEmpty(hostAppPackageName)) {
            // let's use the context's package name
            return ctx.getPackageName();
        } else {
            return hostAppPackageName;
        }
    }

    /** @return Status bar height (device dependent) */
    public static int getStatusBarHeight(Context ctx) {
        Resources resources = ctx.getResources();
        // The platform's own dimen is looked up by name, and an identifier of 0 means it was not
        // found. In that case 25 dp, converted to pixels for this screen's density, is returned
        // instead.
        int resId = resources.getIdentifier("status_bar_height", "dimen", "android");
        if (resId > 0) {
            return resources.getDimensionPixelSize(resId);
        }

        return DisplayUtil.dip2px(ctx, 25.0F);
    }

    public static int mapErrorCode(int errorCode) {
        if (OsUtil.isAtLeastO()) {
            // Only on Android O and later are these six codes folded into 2038. On older versions,
            // and for every other code, the input comes back unchanged; e.g. 2005 gives 2038 on O
            // and 2005 before it.
            if (errorCode == 2002 || errorCode == 2007 || errorCode == 2003 ||
                errorCode == 2006 || errorCode == 2010 || errorCode == 2005) {
                return 2038;
            }
        }
        return errorCode;
    }

    /** @return If accessibility is enabled and a spoken feedback service is running */
    public static boolean isAccessibilityEnabled(@Nullable Context ctx) {
        if (ctx == null) {
            return false;
        }

        // Being enabled is not enough. True also needs at least one enabled service that gives
        // spoken feedback, so a device running only non-speaking services returns false.
        AccessibilityManager am = (AccessibilityManager) ctx.getSystemService(Context.ACCESSIBILITY_SERVICE);
        if (am == null || !am.isEnabled()) {
            return false;
        } else {
            List<AccessibilityServiceInfo> services = am.getEnabledAccessibilityServiceList(AccessibilityServiceInfo.FEEDBACK_SPOKEN);
            return !services.isEmpty();
        }
    }

    /**
     * @param ctx
     * @return true if the mobile phone have sim card
     */
    public static boolean hasSimCard(Context ctx) {
        // Any SIM state other than absent counts as present, including unknown or locked states. A
        // missing telephony service or an exception from the query leaves the result false.
        boolean ret = false;
        TelephonyManager telMgr = (TelephonyManager) ctx.getSystemService(Context.TELEPHONY_SERVICE);
        if (telMgr == null) {
            return ret;
        }

        try {
            ret = telMgr.getSimState() != TelephonyManager.SIM_STATE_ABSENT;
        } catch (Exception ignored) {
        }
        return ret;
    }

    /**
     * If this is a China mobile network
     * @param ctx Context
     * @return true if this is a China mobile network
     */
    public static boolean isChinaMobileNetwork(Context ctx) {
        TelephonyManager telMgr = (TelephonyManager) ctx.getSystemService(Context.TELEPHONY_SERVICE);
        if (telMgr == null) {
            return false;
        }

        try {
            // The network operator is checked first and the SIM operator second, and either one
            // starting with 460 or 461 gives true. isNullOrEmptyString also rejects any operator
            // text containing 'null'. An exception from either query ends in false.
            String operator = telMgr.getNetworkOperator();
            if (!isNullOrEmptyString(operator) &&
                (operator.startsWith("460") || operator.startsWith("461"))) {
                return true;
            }
            operator = telMgr.getSimOperator();
            if (!isNullOrEmptyString(operator) &&
                (operator.startsWith("460") || operator.startsWith("461"))) {
                return true;
            }
        } catch (Exception ignored) {
        }
        return false;
    }

    /**
     * @param view
     * @return whether the view currently has accessibility focus
     */
    public static boolean isAccessibilityFocused(@NonNull View view) {
        // A view that is not attached to a window has no token and is reported as unfocused.
        // Otherwise a pooled node is filled from the view's state, read, and then recycled back to
        // the pool.
        if (view.getWindowToken() == null) {
            return false;
        }

        boolean accessibilityFocused = false;
        AccessibilityNodeInfoCompat infoCompat = AccessibilityNodeInfoCompat.obtain();
        ViewCompat.onInitializeAccessibilityNodeInfo(view, infoCompat);
        accessibilityFocused = infoCompat.isAccessibilityFocused();
        infoCompat.recycle();
        return accessibilityFocused;
    }

    /**
     * Are captions currently enabled?
     */
    public static boolean isCaptioningEnabled(Context ctx) {
        // A null context or a missing captioning service yields false instead of an exception.
        boolean captioningEnabled = false;
        if (ctx != null) {
            CaptioningManager manager = (CaptioningManager) ctx.getSystemService(Context.CAPTIONING_SERVICE);

            if (manager != null) {
                captioningEnabled = manager.isEnabled();
            }
        }
        return captioningEnabled;
    }

    /**
     * Return the gmt offset in the form "GMT+8:00"
     * @param offsetMillis gmt offset in milliseconds
     * @return string gmt offset
     */
    public static String formatGmtOffset(int offsetMillis) {
        // Hours come from the absolute value, so the sign is written on its own. Minutes are the
        // remainder within the hour and padded to two digits, while hours are not padded, and
        // seconds are dropped. Example: -12600000 ms is 3 h 30 min, giving 'GMT-3:30'; 0 gives
        // 'GMT+0:00'.
        int offsetMillisAbs = Math.abs(offsetMillis);
        StringBuilder sb = AppHelpers.newBuilderWith("GMT");
        sb.append(offsetMillis < 0 ? '-' : '+').
           append(offsetMillisAbs / (60 * 60 * 1000)).
           append(':');
        int minutes = (offsetMillisAbs / (60 * 1000)) % 60;
        if (minutes < 10) {
            sb.append('0');
        }
        sb.append(minutes);
        return sb.toString();
    }

    /**
     * Get the current GMT offset and the display name of a time zone. For example: GMT+4:30, ...
     *
     * @param zoneId time-zone id
     * @return GMT offset followed by the time zone display name
     */
    public static String getTimeZoneDisplayName(String zoneId) {
        if (StringUtil.isEmpty(zoneId)) {
            return "";
        }

        TimeZone tz = TimeZone.getTimeZone(zoneId);
        if (tz == null) {
            return "";
        }

        // The result is the formatted current offset, a comma and space, and then the zone's long
        // display name in the default locale; e.g. 'Asia/Kolkata' starts with 'GMT+5:30, '.
        String zoneGMT = getZoneGmtString(zoneId);
        return zoneGMT + ", " + tz.getDisplayName();
    }

    /**
     * Is the default time zone between GMT+5 and GMT+9?
     */
    public static boolean isAsiaTimeZone() {
        TimeZone tz = TimeZone.getDefault();
        try {
            // The match is a prefix test on the formatted offset, so half-hour zones such as
            // GMT+5:30 and GMT+9:30 count. Negative offsets carry '-' and never match. 'GMT+10:00'
            // matches none of these prefixes. An exception skips the test, and the method then
            // returns true.
            String zoneGmt = getZoneGmtString(tz.getID());
            if (!zoneGmt.startsWith("GMT+8")
                && !zoneGmt.startsWith("GMT+9")
                && !zoneGmt.startsWith("GMT+7")
                && !zoneGmt.startsWith("GMT+6")
                && !zoneGmt.startsWith("GMT+5")) {
                return false;
            }
        } catch (Exception ignored) {
        }
        return true;
    }

    /**
     * Is the locale Chinese?
     */
    public static boolean isChineseLocale() {
        // A null locale counts as Chinese. Otherwise the language code is trimmed, lower-cased and
        // must equal 'zh' exactly, so every country or script variant of zh matches.
        Locale locale = getCurrentLocale();
        if (locale == null) {
            return true;
        }

        String code = locale.getLanguage();
        return !StringUtil.isEmpty(code) && code.trim().toLowerCase().equals("zh");
    }

    public static String getZoneGmtString(String tzid) {
        // Uses the same calculation as addTimeZoneEntry: the offset at the current instant, with
        // daylight saving included when it is in force now.
        long now = Calendar.getInstance().getTimeInMillis();
        TimeZone tz = TimeZone.getTimeZone(tzid);
        int offsetFromUTC = tz.getOffset(now);
        return formatGmtOffset(offsetFromUTC);
    }

    /**
     * Format the date of the calendar with the context's date format
     */
    public static String formatDateOf(Context ctx, Calendar cal) {
        java.text.DateFormat format = null;
        // With no context, the JVM default date format for the default locale is used. With a
        // context, the user's Android date format setting applies. Both paths end in
        // formatCalendar, which returns null for a null cal.
        if (ctx == null) {
            format = DateFormat.getDateInstance();
        } else {
            format = android.text.format.DateFormat.getDateFormat(ctx);
        }
        return formatCalendar(format, cal);
    }

    /**
     * Format the time of the calendar with the context's time format
     */
    public static String formatTimeOf(Context ctx, Calendar cal) {
        java.text.DateFormat format = null;
        // Mirrors formatDateOf with the time format, so with a context the output follows the
        // device's 12/24-hour setting.
        if (ctx == null) {
            format = DateFormat.getTimeInstance();
        } else {
            format = android.text.format.DateFormat.getTimeFormat(ctx);
        }
        return formatCalendar(format, cal);
    }

    // ------------------------------------------------------------------------

    @Nullable
    public static String formatCalendar(java.text.DateFormat format, Calendar cal) {
        if (format == null || cal == null) {
            return null;
        }

        // Setting the calendar first makes the output use cal's time zone, not the format's own.
        // This also changes the passed format object, and that change stays with it for later use.
        format.setCalendar(cal);
        return format.format(cal.getTime());
    }

    /**
     * Format a phone number
     * @param countryCode The phone country code
     * @param number The phone number without country code
     */
    @Nullable
    public static String formatPhoneNumber(String countryCode, String number) {
        if (StringUtil.isEmpty(number)) {
            return null;
        }

        // Without a country code the number is returned unchanged. Otherwise the default layout is
        // '+', the code, a space and the number; e.g. ('44', '2071234567') gives '+44 2071234567'.
        String formattedPhoneNumber = StringUtil.isEmpty(countryCode) ?
            number : AppHelpers.concatFour("+", countryCode, " ", number);

        if (!StringUtil.isEmpty(countryCode) && !StringUtil.isEmpty(number)) {
            int numLength = number.length();
            // only country code 1 numbers of 10 or 11 digits get the "+1 (xxx) xxx-xxxx" layout
            if (countryCode.equals("1") && (numLength == 10 || numLength == 11)) {
                // An 11-digit number is split 3-4-rest, so '12345678901' gives '+1 (123)
                // 4567-8901'. A 10-digit one is split 3-3-4, so '4155550123' gives '+1 (415)
                // 555-0123'. The characters are not checked to be digits.
                if (numLength == 11) {
                    formattedPhoneNumber = String.format("+1 (%s) %s-%s",
                        number.substring(0, 3), number.substring(3, 7), number.substring(7));
                } else {
                    formattedPhoneNumber = String.format("+1 (%s) %s-%s",
                        number.substring(0, 3), number.substring(3, 6), number.substring(6));
                }
            }
        }
        return formattedPhoneNumber;
    }

    // ------------------------------------------------------------------------

    /** @return If given activity is still alive */
    public static boolean isActivityAlive(@Nullable Activity activity) {
        if (activity == null) {
            return false;
        }
        // For a ZMActivity only its destroyed state is checked, so one that is finishing but not
        // yet destroyed still counts as alive. Other activities must be neither destroyed nor
        // finishing.
        if (activity instanceof ZMActivity) {
            return !((ZMActivity) activity).isDestroyed();
        } else {
            return !activity.isDestroyed() && !activity.isFinishing();
        }
    }

    /** @return If given context is still alive  */
    public static boolean isContextAlive(@Nullable Context ctx) {
        if (ctx == null) {
            return false;
        }
        // Non-activity contexts, such as an application or service context, are always treated as
        // alive. Only activities are checked further.
        if (!(ctx instanceof Activity)) {
            return true;
        }
        return isActivityAlive((Activity)ctx);
    }

    /**
     * It checks if the current conference is in silent mode or not.
     * @return `true` if the conference is in silent mode, `false` otherwise.
     */
    public static boolean isSilentMode() {
        boolean isSilent = false;
        // With no conference context there is no conference to ask, and the result is false.
        CmmConfContext confContext = ConfMgr.getInstance().getConfContext();
        if (confContext != null) {
            isSilent = confContext.inSilentMode();
        }

        return isSilent;
    }

    /** @return If the given string is null, empty or contains "null" */
    public static boolean isNullOrEmptyString(String s) {
        if (s == null) {
            return true;
        } else {
            // The 'null' test is a substring check after lower-casing with the US locale, so
            // 'NULL', 'Null' and even 'annulled' all return true. The fixed locale keeps the
            // lower-casing independent of the user's language.
            return s.equals("") || s.toLowerCase(Locale.US).contains("null");
        }
    }

    /**
     * Counts the entries of the cpu/ directory accepted by the cpu filter.
     *
     * @return The number of cores, 1 on failure
     */
    public static int getCpuCount() {
        File dir = new File("/sys/devices/system/cpu");
        // Starts at 1 and keeps that value when the directory is missing, cannot be listed or
        // throws. A listing where CpuDirFilter accepts no names gives 0.
        int result = 1;
        try {
            if (dir.isDirectory()) {
                String[] files = dir.list(new CpuDirFilter());
                if (files != null) {
                    result = files.length;
                }
            }
        } catch (Exception ignored) {
        }
        return result;
    }

    /**
     * @param cpuIndex
     * @param flag 0 means current frequency
     *             1 means min frequency
     *             2 means max frequency
     * @return the frequency, 0 if it can't be read
     */
    public static int readCpuFrequency(int cpuIndex, int flag) {
        int frq = 0;
        String fileName = AppHelpers.concatInt("/sys/devices/system/cpu/cpu", cpuIndex);
        // Any flag other than 0, 1 or 2 returns 0 before the file system is touched. Index 2 with
        // flag 2, for example, ends in '/cpufreq/cpuinfo_max_freq' under that cpu's directory.
        if (flag == 0) {
            fileName = AppHelpers.newBuilderWith(fileName).append("/cpufreq/scaling_cur_freq").toString();
        } else if (flag == 1) {
            fileName = AppHelpers.newBuilderWith(fileName).append("/cpufreq/cpuinfo_min_freq").toString();
        } else if (flag == 2) {
            fileName = AppHelpers.newBuilderWith(fileName).append("/cpufreq/cpuinfo_max_freq").toString();
        } else {
            return frq;
        }

        File file = new File(fileName);
        // Only the first line is parsed as an int. A missing or unreadable file, an empty file or
        // non-numeric text leaves 0. Try-with-resources closes both readers on every path.
        try (FileReader fileReader = new FileReader(file); BufferedReader streamReader = new BufferedReader(fileReader)) {
            String text = streamReader.readLine();
            if (text != null)
                frq = Integer.parseInt(text);
        } catch (Exception ignored) {
        }
        return frq;
    }

    /**
     * Get the primary ABI of the device
     *
     * @return ABI in String
     */
    public static String getPrimaryAbi() {
        // The first entry of SUPPORTED_ABIS is the device's preferred ABI. The older single
        // CPU_ABI field is the fallback before API 21 or when the list is empty.
        if (Build.VERSION.SDK_INT >= 21) {
            String[] abis = Build.SUPPORTED_ABIS;
            if (abis != null && abis.length > 0) {
                return abis[0];
            }
        }
        return Build.CPU_ABI;
    }

    /**
     * Check if current device has BLE feature
     */
    public static boolean hasBluetoothLe(Context ctx) {
        if (ctx == null) {
            return false;
        }

        PackageManager pkgMgr = ctx.getPackageManager();
        if (pkgMgr == null) {
            return false;
        }

        // Answers from the declared system features only and does not check whether Bluetooth is
        // switched on.
        return pkgMgr.hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE);
    }

    public static CaptionStyleCompat getCaptionStyle(Context ctx) {
        int sdkInt = Build.VERSION.SDK_INT;
        // A null ctx makes isCaptioningEnabled false, so the default style constant is returned
        // without ctx being used. The same constant is returned when the service is missing.
        if (isCaptioningEnabled(ctx)) {
            CaptioningManager manager = (CaptioningManager) ctx.getSystemService(Context.CAPTIONING_SERVICE);
            if (manager == null) {
                return CaptionStyleCompat.g;
            } else {
                CaptioningManager.CaptionStyle userStyle = manager.getUserStyle();
                // From Lollipop each property the user did not set falls back on its own: white
                // text, black background, transparent window, edge type 0 and white edge. Before
                // Lollipop the has-checks are unavailable, so user values are taken as they are,
                // and only the window is forced transparent.
                if (sdkInt >= Build.VERSION_CODES.LOLLIPOP) {
                    return new CaptionStyleCompat(userStyle.hasForegroundColor() ? userStyle.foregroundColor : Color.WHITE,
                            userStyle.hasBackgroundColor() ? userStyle.backgroundColor : Color.BLACK,
                            userStyle.hasWindowColor() ? userStyle.windowColor : Color.TRANSPARENT,
                            userStyle.hasEdgeType() ? userStyle.edgeType : 0,
                            userStyle.hasEdgeColor() ? userStyle.edgeColor : Color.WHITE, userStyle.getTypeface());
                } else {
                    return new CaptionStyleCompat(userStyle.foregroundColor, userStyle.backgroundColor, Color.TRANSPARENT, userStyle.edgeType,
                            userStyle.edgeColor, userStyle.getTypeface());
                }
            }
        }
        return CaptionStyleCompat.g;
    }

    public static void sendAccessibilityFocusEvent(@Nullable View v) {
        if (v == null) {
            return;
        }
        Context context = v.getContext();
        // The event is sent only while a spoken-feedback service runs, so with only non-speaking
        // services enabled nothing is sent.
        if (context == null || !isAccessibilityEnabled(context)) {
            return;
        }

        v.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
    }

    // ---------------------------------------------------------------------

    public static void showKeyboard(@Nullable Context ctx, View v, int showFlag) {
        if (ctx == null || v == null) {
            return;
        }
        // A missing context, view or input method service makes this a no-op. showFlag is passed
        // straight to showSoftInput.
        InputMethodManager imm = (InputMethodManager)
            ctx.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }
        imm.showSoftInput(v, showFlag);
    }

    public static void hideKeyboard(@Nullable Context ctx, View v, int hideFlag) {
        if (ctx == null || v == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager)
            ctx.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }
        // The view only supplies its window token, so any view attached to the same window works.
        // The flag is passed straight through.
        imm.hideSoftInputFromWindow(v.getWindowToken(), hideFlag);
    }

    public static void hideActivityKeyboard(@Nullable ZMActivity ctx) {
        if (ctx == null) {
            return;
        }
        Window window = ctx.getWindow();
        if(window == null) {
            return;
        }
        // The decor view's token is used so that no particular view has to hold focus. Before the
        // window is attached the token is null, and the method returns without hiding anything.
        IBinder windowToken = window.getDecorView().getWindowToken();
        if(windowToken == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager)
            ctx.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }
        imm.hideSoftInputFromWindow(windowToken, 0);
    }

    public static void setStatusBarStyle(Activity act, boolean darkFont, int statusBarColor) {
        final int sdkInt = Build.VERSION.SDK_INT;

        // Nothing changes before Lollipop. The light-status-bar flag, which gives dark icons,
        // exists only from M, so on Lollipop only the color is set. setStatusBarColor only takes
        // effect with the translucent flag cleared and the draws-system-bar-backgrounds flag set,
        // so both steps are needed. statusBarColor is a color resource id resolved through
        // ContextCompat, not a color value.
        if (sdkInt >= Build.VERSION_CODES.LOLLIPOP) {
            Window wnd = act.getWindow();
            if (sdkInt >= Build.VERSION_CODES.M) {
                View decorView = wnd.getDecorView();
                int styleFlag = decorView.getSystemUiVisibility();
                if (darkFont) {
                    styleFlag |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                } else {
                    styleFlag &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                }
                decorView.setSystemUiVisibility(styleFlag);
            }
            wnd.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            wnd.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            wnd.setStatusBarColor(ContextCompat.getColor(act, statusBarColor));
        }
    }

    // ---------------------------------------------------------------------

    /** Generate a random float number in [center - spread, center + spread) */
    public static float randomFloat(float center, float spread) {
        // nextFloat gives a value in [0, 1). It is scaled by the width, 2 × spread, and then
        // shifted up by center - spread; e.g. center 10 and spread 2 give values in [8, 12). A new
        // SecureRandom is created on every call.
        float range = center - spread;
        SecureRandom random = new SecureRandom();
        byte[] seed = new byte[32];
        random.nextBytes(seed);
        return random.nextFloat() * (center + spread - range) + range;
    }

    /** Generate a random integer number from 0 (inclusive) to given (exclusive) */
    public static int randomInt(int rangeMax) {
        SecureRandom random = new SecureRandom();
        byte[] seed = new byte[32];
        random.nextBytes(seed);
        // rangeMax must be positive, because Random.nextInt throws IllegalArgumentException for a
        // zero or negative bound.
        return random.nextInt(rangeMax);
    }

    public static void removeFragment(FragmentManager fm, int animId, String tag) {
        // A null manager, an empty tag or a zero animation id makes this a no-op. Otherwise the
        // arguments are passed on to AppHelpers.showCancelableDialog.
        if (fm == null || StringUtil.isEmpty(tag) || animId == 0) {
            return;
        }
        AppHelpers.showCancelableDialog(animId, true, fm, tag);
    }

    public static void dismissDialogByTag(FragmentManager fm, String tag) {
        if (fm == null || StringUtil.isEmpty(tag)) {
            return;
        }

        // The fragment found under the tag is cast to ZMDialogFragment, so a different fragment
        // type under that tag throws ClassCastException. Dismissing with state loss allowed lets
        // this run even after the activity has saved its state.
        ZMDialogFragment dlg = (ZMDialogFragment) fm.findFragmentByTag(tag);
        if (dlg != null) {
            dlg.dismissAllowingStateLoss();
        }
    }

    /**
     * It converts an int to a little-endian byte array.
     * @param num the integer to be converted to bytes.
     * @return A byte array of 4 bytes.
     */
    public static byte[] intToBytes(int num) {
        byte[] array = new byte[4];

        // The least significant byte comes first, so 0x12345678 gives {0x78, 0x56, 0x34, 0x12}.
        // readIntLittleEndian reverses this.
        array[0] = (byte) (num & 0xFF);
        array[1] = (byte)((num >> 8) & 0xFF);
        array[2] = (byte)((num >> 16) & 0xFF);
        array[3] = (byte)((num >> 24) & 0xFF);

        return array;
    }

    public static int readIntLittleEndian(byte[] buffer, int pos) {
        int i = 0;
        // Reads bytes pos to pos + 3, so the buffer needs at least pos + 4 bytes or an
        // ArrayIndexOutOfBoundsException follows. Masking each byte with 0xff removes the sign
        // extension Java applies to bytes, so a byte of 0xFF adds 255, not -1.
        i |= ((int)buffer[pos] & 0xff);
        i |= (((int)buffer[pos + 1] & 0xff) << 8);
        i |= (((int)buffer[pos + 2] & 0xff) << 16);
        i |= (((int)buffer[pos + 3] & 0xff) << 24);
        return i;
    }

    // ===================================================================================
    // region Permission Requests

    public static void requestFragmentPermissions(@NonNull Fragment fragment, String[] permissions, int requestCode) {
        // A null or empty permission array, or a fragment with no activity, does nothing. The
        // activity is cast to ZMActivity, so any other activity type throws ClassCastException.
        if (permissions != null && permissions.length > 0) {
            ZMActivity act = (ZMActivity) fragment.getActivity();
            if (act == null) {
                return;
            }

            // Request codes must fit in 16 bits because the call below fills the upper half.
            // Addition binds tighter than the shift, so the code sent is ((r + 1) << 16) +
            // requestCode. If r returns 0 and requestCode is 5, that is 65536 + 5 = 65541; a
            // requestCode of 0x10000 throws here.
            if ((requestCode & 0xFFFF0000) != 0) {
                throw new IllegalArgumentException("Can only use lower 16 bits for requestCode");
            }
            // the upper 16 bits carry the fragment's request index
            requestPermissionsCompat(act, permissions, (act.r(fragment) + 1 << 16) + (requestCode & '\uffff'));
        }
    }

    @SuppressLint("NewApi")
    public static void requestPermissionsCompat(@NonNull ZMActivity act,
        @NonNull String[] permissions, int requestCode) {
        // From API 23 the runtime request goes straight to the activity. Earlier, a
        // PermissionRequestTask is posted to the main looper, so its work runs after the current
        // message finishes and never inside this call.
        if (Build.VERSION.SDK_INT >= 23) {
            act.requestPermissions(permissions, requestCode);
        } else {
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(new PermissionRequestTask(permissions, act, requestCode));
        }
    }

    // endregion Permission Requests

    // ===================================================================================
    // region List & 集合相关

    public static <T> boolean isCollectionEmpty(@Nullable Collection<T> coll) {
        return coll == null || coll.isEmpty();
    }

    public static <T> boolean isListEmpty(@Nullable List<T> list) {
        return list == null || list.isEmpty();
    }

    /** 过滤列表 */
    @NonNull
    public static <T> List<T> filter(List<T> input, @NonNull Filter<T> filter) {
        // A new mutable list is always returned, and it is empty for null or empty input, in which
        // case the filter is never called. Kept items stay in their input order.
        List<T> output = new ArrayList<>(5);
        if (isListEmpty(input)) {
            return output;
        }

        for (T item : input) {
            if (filter.apply(item)) {
                output.add(item);
            }
        }
        return output;
    }

    // endregion List & 集合相关

    // ===================================================================================
    // region View & Fragment 相关

    public static void sendAccessibilityAnnouncement(View v, CharSequence text, boolean prompt) {
        if (v == null) {
            return;
        }
        Context ctx = v.getContext();
        if (ctx == null) {
            return;
        }
        // The application context is used for the service lookup and the package name, so the
        // event does not depend on the view's activity context.
        ctx = ctx.getApplicationContext();

        AccessibilityManager am = (AccessibilityManager) ctx.getSystemService(Context.ACCESSIBILITY_SERVICE);
        if (am == null) {
            return;
        }

        // The finally block sends the announcement even when interrupting the current speech
        // fails. With prompt false nothing is interrupted, and the announcement queues behind
        // ongoing feedback.
        try {
            if (prompt) {
                try {
                    am.interrupt();
                } catch (IllegalStateException | NullPointerException ignored) {
                }
            }
        } finally {
            AccessibilityEvent event = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_ANNOUNCEMENT);
            event.getText().add(text);
            event.setEnabled(v.isEnabled());
            event.setClassName(v.getClass().getName());
            event.setPackageName(ctx.getPackageName());
            // The compat record sets the view as the event's source, so services can relate the
            // announcement to that view. The view's enabled state and class name are copied onto
            // the event above.
            AccessibilityRecordCompat record = AccessibilityEventCompat.asRecord(event);
            record.setSource(v);

            // The platform throws IllegalStateException when accessibility is not enabled. That
            // exception is swallowed, so calling this with no service running does nothing
            // visible.
            try {
                am.sendAccessibilityEvent(event);
            } catch(IllegalStateException e) {
            }
        }
    }

    /**
     * Announces the string resource, interrupting ongoing accessibility feedback first.
     */
    public static void announceInterrupting(View v, int strResId) {
        if (v == null) {
            return;
        }
        Context ctx = v.getContext();
        if (ctx == null) {
            return;
        }
        // Resolves the string through the application context and delegates with prompt true;
        // announceQueued below differs only in passing false.
        sendAccessibilityAnnouncement(v, ctx.getApplicationContext().getString(strResId), true);
    }

    /**
     * Announces the string resource without interrupting ongoing accessibility feedback.
     **/
    public static void announceQueued(View v, int strResId) {
        if (v == null) {
            return;
        }
        Context ctx = v.getContext();
        if (ctx == null) {
            return;
        }
        sendAccessibilityAnnouncement(v, ctx.getApplicationContext().getString(strResId), false);
    }

    @Nullable
    public static View getFragmentRootView(@NonNull Fragment f) {
        View v = f.getView();
        if (v != null) {
            // when BaseFragment derives directly from androidx Fragment, use the first child of the root
            String superClassName = BaseFragment.class.getSuperclass().getName();
            // The superclass name is compared as a string at run time. If BaseFragment has another
            // parent, or the root is not a ViewGroup, the root itself is returned. A ViewGroup
            // with no children gives null from getChildAt(0).
            if ("androidx.fragment.app.Fragment".equals(superClassName) && (v instanceof ViewGroup)) {
                return ((ViewGroup)v).getChildAt(0);
            }
        } else if (f instanceof DialogFragment) {
            // A DialogFragment with no content view falls back to its dialog window's decor view.
            // With no dialog or no window, null is returned.
            Dialog dialog = ((DialogFragment) f).getDialog();
            if (dialog != null) {
                Window window = dialog.getWindow();
                if (window != null) {
                    return window.getDecorView();
                }
            }
        }

        return v;
    }

    // endregion View & Fragment 相关

    // ===================================================================================
    // region Activity & Dialog 逻辑

    @NonNull
    public static ProgressDialog showProgressDialog(@NonNull Activity activity, int loadingIndicatorResId) {
        // A resource id of 0 or below leaves the message empty. The title feature is removed
        // before show, since requestWindowFeature must come before the content is created. Touches
        // outside do not dismiss the dialog, and its cancelable setting is not changed here. The
        // caller owns the returned dialog and must dismiss it.
        String msg = "";
        if (loadingIndicatorResId > 0) {
            msg = activity.getString(loadingIndicatorResId);
        }
        ProgressDialog dialog = new ProgressDialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setMessage(msg);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        return dialog;
    }

    /**
     * @param title
     *            Dialog title text
     * @param message
     *            Dialog main message text
     */
    @Nullable
    public static Dialog showOkDialog(Activity activity, String title, String message) {
        if (activity == null) {
            return null;
        }

        // The builder's fields are set directly and the AlertDialog2 is built from them here. The
        // dialog is stored back into builder.dialog before it is shown. There is one OK button
        // handled by DefaultDialogCallback, and the back key can cancel the dialog. The title or
        // message may be null.
        AlertDialogBuilder builder = new AlertDialogBuilder(activity);
        builder.title = title;
        builder.setMessage(message);
        builder.cancelable = true;
        builder.positiveButtonListener = new DefaultDialogCallback();
        builder.positiveButtonText = builder.context.getString(R.string.zm_btn_ok);
        AlertDialog2 dialog = new AlertDialog2(builder, builder.theme);
        builder.dialog = dialog;
        dialog.setCancelable(builder.cancelable);
        DialogInterface.OnDismissListener dismissListener = builder.onDismissListener;
        if (dismissListener != null) {
            dialog.setOnDismissListener(dismissListener);
        }
        dialog.show();
        return dialog;
    }

    @Nullable
    public static Dialog showOkDialogRes(Activity activity, int titleId, int messageId) {
        if (activity == null) {
            return null;
        }

        // An id of 0 or below gives a null title or message instead of a lookup, so either part
        // can be left out.
        String title = titleId > 0 ? activity.getString(titleId) : null;
        String msg = messageId > 0 ? activity.getString(messageId) : null;
        return showOkDialog(activity, title, msg);
    }

    // endregion Activity & Dialog 逻辑

   // ===================================================================================
   // region Date Time 逻辑

    // -------------------------------------------------------------------------
    // Basic Date & Time Methods
    // -------------------------------------------------------------------------

    /** Abbreviated weekday and date without year */
    public static String formatWeekdayDate(Context ctx, long when) {
        // These DateUtils helpers format in the device's time zone and locale, and only the flags
        // decide which parts appear.
        return DateUtils.formatDateTime(ctx, when, DateUtils.FORMAT_SHOW_WEEKDAY |
                                                   DateUtils.FORMAT_NO_YEAR |
                                                   DateUtils.FORMAT_SHOW_DATE |
                                                   DateUtils.FORMAT_ABBREV_WEEKDAY);
    }

    /** Date and time */
    public static String formatShortDateTime(Context ctx, long when) {
        // NO_NOON and NO_MIDNIGHT keep 12:00 as digits instead of words, and CAP_AMPM capitalizes
        // the AM/PM marker.
        return DateUtils.formatDateTime(ctx, when, DateUtils.FORMAT_SHOW_TIME |
                                                   DateUtils.FORMAT_SHOW_DATE |
                                                   DateUtils.FORMAT_CAP_AMPM |
                                                   DateUtils.FORMAT_NO_NOON |
                                                   DateUtils.FORMAT_NO_MIDNIGHT);
    }

    /** Abbreviated weekday and date with year */
    public static String formatWeekdayDateWithYear(Context ctx, long when) {
        return DateUtils.formatDateTime(ctx, when, DateUtils.FORMAT_SHOW_WEEKDAY |
                                                   DateUtils.FORMAT_SHOW_YEAR |
                                                   DateUtils.FORMAT_SHOW_DATE |
                                                   DateUtils.FORMAT_ABBREV_WEEKDAY);
    }

    /** Date with year and time */
    public static String formatDateTimeWithYear(Context ctx, long when) {
        return DateUtils.formatDateTime(ctx, when, DateUtils.FORMAT_SHOW_TIME |
                                                   DateUtils.FORMAT_SHOW_YEAR |
                                                   DateUtils.FORMAT_SHOW_DATE |
                                                   DateUtils.FORMAT_CAP_AMPM |
                                                   DateUtils.FORMAT_NO_NOON |
                                                   DateUtils.FORMAT_NO_MIDNIGHT);
    }

    /** Time only */
    public static String formatTimeShort(Context ctx, long when) {
        return DateUtils.formatDateTime(ctx, when, DateUtils.FORMAT_SHOW_TIME |
                                                   DateUtils.FORMAT_NO_NOON |
                                                   DateUtils.FORMAT_NO_MIDNIGHT);
    }

    /** Time only, with capitalized AM/PM */
    public static String formatTimeCapAmPm(Context ctx, long when) {
        return DateUtils.formatDateTime(ctx, when, DateUtils.FORMAT_SHOW_TIME |
                                                   DateUtils.FORMAT_CAP_AMPM |
                                                   DateUtils.FORMAT_NO_NOON |
                                                   DateUtils.FORMAT_NO_MIDNIGHT);
    }

    /** The time in the format of HH:mm:ss */
    public static String formatTimeHms(long when) {
        Date date = new Date(when);
        // This is a 24-hour clock in the default time zone. A fresh SimpleDateFormat is made on
        // each call, so no instance of that non-thread-safe class is shared between calls.
        SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss");
        return format.format(date);
    }

    /** Format a duration in seconds in the form [D:][HH:]MM:SS */
    public static String formatDuration(long secs) {
        StringBuilder sb = new StringBuilder();

        // Days are written without padding and hours only once reached, while minutes are always
        // present. Trace 90061 s: one day leaves 3661 and writes '1:', one hour leaves 61 and
        // writes '01:', one minute leaves 1 and writes '01:', then '01', giving '1:01:01:01'. 59 s
        // gives '00:59' and 3600 s gives '01:00:00'.
        if (secs >= 24 * 3600) {
            sb.append(secs / (24 * 3600));
            sb.append(":");
            secs %= 24 * 3600;
        }

        if (secs >= 3600) {
            sb.append(String.format("%02d", secs / 3600));
            sb.append(":");
            secs %= 3600;
        }
        if (secs >= 60) {
            sb.append(String.format("%02d", secs / 60));
            sb.append(":");
            secs %= 60;
        } else {
            sb.append("00:");
        }
        sb.append(String.format("%02d", (int) secs));

        return sb.toString();
    }

    public static long parseDate(String date, String... dateFormats) {
        if (StringUtil.isEmpty(date)) {
            return -1;
        }

        Date d = null;
        // Formats are tried in the order given, each read as GMT, and the first that parses wins.
        // Empty input, no formats or no match return -1. SimpleDateFormat.parse may stop before
        // the end of the text, so trailing characters after a match are ignored.
        for (String format : dateFormats) {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format);
            simpleDateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
            try {
                d = simpleDateFormat.parse(date);
                break;
            } catch (ParseException ignored) {
            }
        }

        if (d == null) {
            return -1;
        }

        return d.getTime();
    }

    public static boolean isYesterday(long when) {
        // Compares against the moment exactly one day before now, using the local calendar days of
        // isSameDay.
        return isSameDay(when, System.currentTimeMillis() - DateUtils.DAY_IN_MILLIS);
    }

    // -------------------------------------------------------------------------
    // More Date & Time Helper Methods
    // -------------------------------------------------------------------------

    public static boolean isSameDay(long when1, long when2) {
        Date d1 = new Date(when1);
        Date d2 = new Date(when2);
        // Date's year, month and day fields are in local time, so two instants on the same UTC
        // date can fall on different local days.
        return d1.getYear() == d2.getYear() && d1.getMonth() == d2.getMonth() && d1.getDate() == d2.getDate();
    }

    public static boolean isSameMonth(long when1, long when2) {
        Calendar d1 = Calendar.getInstance();
        d1.setTimeInMillis(when1);

        Calendar d2 = Calendar.getInstance();
        d2.setTimeInMillis(when2);

        // The year must match too, so March of two different years is not the same month.
        return d1.get(Calendar.YEAR) == d2.get(Calendar.YEAR) &&
               d1.get(Calendar.MONTH) == d2.get(Calendar.MONTH);
    }

    public static int yearDifference(long when1, long when2) {
        Calendar d1 = Calendar.getInstance();
        Calendar d2 = Calendar.getInstance();
        d1.setTimeInMillis(when1);
        d2.setTimeInMillis(when2);
        // Only the calendar year fields are subtracted. 31 December to 1 January of the next year
        // gives 1, and a when1 later than when2 gives a negative value.
        return d2.get(Calendar.YEAR) - d1.get(Calendar.YEAR);
    }

    public static int daysBetween(long when1, long when2) {
        // Both times are first moved to the start of their local day, so the hour within the day
        // does not matter. The result is when1's day minus when2's day, positive when when1 is
        // later; e.g. Tuesday 23:00 and Monday 01:00 give 1.
        long t1 = getDayStartLocal(when1);
        long t2 = getDayStartLocal(when2);
        return (int) ((t1 - t2) / (24 * 3600 * 1000));
    }

    public static long getDayStartLocal(long timestamp) {
        TimeZone timeZone = TimeZone.getDefault();
        int offset = timeZone.getRawOffset();
        // Shifts into local standard time, floors to a whole day, then shifts back. With a raw
        // offset of +8 h, 10:00 local is 02:00 UTC. Adding the offset gives 10:00, flooring gives
        // 00:00, and subtracting gives 16:00 UTC of the previous day, which is local midnight.
        // Only the raw offset is used, without daylight saving.
        return ((timestamp + offset) / DateUtils.DAY_IN_MILLIS) * DateUtils.DAY_IN_MILLIS - offset;
    }

    // endregion Date Time 逻辑

    // ===================================================================================
    // region String 逻辑

    /** Inserts a space between every two adjacent digits */
    public static CharSequence insertDigitSpaces(@Nullable CharSequence num) {
        if (num == null || num.length() == 0) {
            return "";
        }

        // Walking from the end keeps the indexes valid, because an insert at i shifts only
        // characters that have already been checked. '1234' becomes '1 2 3 4', and 'A12-34'
        // becomes 'A1 2-3 4', since only digit pairs are split.
        StringBuilder numberBuilder = new StringBuilder(num);
        char currentNum, previousNum;
        // start off with the last index
        for (int i = num.length() - 1; i > 0; i--) {
            // backtrack one char at a time
            currentNum = numberBuilder.charAt(i);
            previousNum = numberBuilder.charAt(i - 1);
            // compare both chars, see if both of them are digits
            if (Character.isDigit(currentNum) && Character.isDigit(previousNum)) {
                // add a space in between them
                numberBuilder.insert(i, ' ');
            }
        }

        return numberBuilder.subSequence(0, numberBuilder.length());
    }

    /** 截除掉电话号码中的字符 */
    public static String extractDigits(@NonNull String num) {
        StringBuilder builder = new StringBuilder();
        int cursor = 0;
        while (cursor < num.length()) {
            char ch = num.charAt(cursor);
            // '&&' binds tighter than '||', so the empty-builder check applies only to '+'.
            // Reading stops at the first ',' or ';', so '+1 (415) 555-0123,,99' gives
            // '+14155550123'. A '+' after skipped spaces or brackets still counts if nothing has
            // been kept yet.
            if (((ch >= '0') && (ch <= '9')) || (ch == '+') && (builder.length() == 0)) {
                builder.append(ch);
            } else if (ch == ',' || ch == ';') {
                break;
            }
            cursor++;
        }
        return builder.toString();
    }

    /**
     * @return A phone number that has been trimmed and normalized
     */
    public static String normalizePhoneNumber(String inputNumber, String countryCode) {
        // A null country code becomes empty, so later steps add no code. inputNumber must not be
        // null, since its length is read.
        if (countryCode == null) {
            countryCode = "";
        }

        StringBuilder purifiedPhoneNumberBuilder = new StringBuilder();
        boolean useNumberAsIs = false;
        char charAtCurrentIndex;
        // This is the same cleanup as extractDigits: digits are kept, a '+' only when it comes
        // first, and reading stops at ',' or ';'.
        for (int index = 0; index < inputNumber.length(); index++) {
            charAtCurrentIndex = inputNumber.charAt(index);
            if (charAtCurrentIndex >= '0' && charAtCurrentIndex <= '9' ||
                charAtCurrentIndex == '+' && purifiedPhoneNumberBuilder.length() == 0) {
                purifiedPhoneNumberBuilder.append(charAtCurrentIndex);
            } else if (charAtCurrentIndex == ',' || charAtCurrentIndex == ';') {
                break;
            }
        }

        String purifiedNumber = purifiedPhoneNumberBuilder.toString();
        // A number that already starts with '+' skips every country rule. Only a leading 0 after
        // its recognized code may be dropped.
        if (purifiedNumber.startsWith("+")) {
            return normalizeWithCountry(purifiedNumber);
        }

        // Numbers starting with 000 are returned as cleaned, with no '+' added.
        if (purifiedNumber.startsWith("000")) {
            return purifiedNumber;
        }

        int endOfInternationalCallingCodeIndex = 0;
        // Each branch pairs a country code with a leading digit string and records how many digits
        // to cut: four, three or two. The final '00' test needs no country code at all. The order
        // matters: for code 82, '001' is also a '00' prefix but is matched in the three-digit
        // group first, and for 65 '0011' is cut by four, not two.
        if (countryCode.equals("65") && purifiedNumber.startsWith("0011")) {
            useNumberAsIs = true;
            endOfInternationalCallingCodeIndex = 4;
        } else if (((countryCode.equals("7") && purifiedNumber.startsWith("810")) ||
                    (countryCode.equals("234") && purifiedNumber.startsWith("009")) ||
                    (countryCode.equals("1") && purifiedNumber.startsWith("011")) ||
                    (countryCode.equals("47") && purifiedNumber.startsWith("095")) ||
                    (countryCode.equals("886") && purifiedNumber.startsWith("002")) ||
                    (countryCode.equals("81") && purifiedNumber.startsWith("010")) ||
                    (countryCode.equals("82") && (purifiedNumber.startsWith("001") || purifiedNumber.startsWith("002")))
                   )) {
            useNumberAsIs = true;
            endOfInternationalCallingCodeIndex = 3;
        } else if (((countryCode.equals("381") && purifiedNumber.startsWith("99")) ||
                    (countryCode.equals("237") && purifiedNumber.startsWith("11")) ||
                    (countryCode.equals("27") && purifiedNumber.startsWith("09")) ||
                    (countryCode.equals("57") && purifiedNumber.startsWith("60")) ||
                    (countryCode.equals("679") && purifiedNumber.startsWith("05")) ||
                    (countryCode.equals("673") && purifiedNumber.startsWith("01")) ||
                    purifiedNumber.startsWith("00"))) {
            useNumberAsIs = true;
            endOfInternationalCallingCodeIndex = 2;
        }

        String num1;
        // strip the international dialing prefix
        if (useNumberAsIs) {
            // After the cut, one more leading 0 is dropped, and the rest goes to
            // normalizeWithCountry. With code 1, '011442071234567' loses '011' and is passed on as
            // '+442071234567'.
            num1 = purifiedNumber.substring(endOfInternationalCallingCodeIndex);
            if (num1.startsWith("0")) {
                num1 = num1.substring(1);
            }
            return normalizeWithCountry("+" + num1);
        } else if (StringUtil.isEmpty(countryCode)) {
            // When no prefix matched and there is no country code, the cleaned digits are returned
            // without a '+'.
            return purifiedNumber;
        }

        // A leading 0 is replaced by '+' and the code; e.g. code 44 with '02071234567' gives
        // '+442071234567'. For 39 and 378 the 0 stays, so code 39 with '0612345678' gives
        // '+390612345678'.
        if (purifiedNumber.startsWith("0")) {
            StringBuilder mBuilder = new StringBuilder();
            mBuilder.append("+");
            mBuilder.append(countryCode);
            // for country codes 39 and 378 the leading 0 is kept
            if ("39".equals(countryCode) || "378".equals(countryCode)) {
                return mBuilder.append(purifiedNumber).toString();
            }
            num1 = purifiedNumber.substring(1);
            return mBuilder.append(num1).toString();
        } else {
            num1 = purifiedNumber;
        }

        // For these codes only a doubled code is cut, and by one copy, so one copy stays in the
        // number. Code 91 with '91912345' gives '+91912345', while '9812345' gives '+919812345'.
        if ("39".equals(countryCode)) {
            if (num1.startsWith("3939")) {
                num1 = num1.substring(2);
            }
        } else if ("48".equals(countryCode)) {
            if (num1.startsWith("4848")) {
                num1 = num1.substring(2);
            }
        } else if ("46".equals(countryCode)) {
            if (num1.startsWith("4646")) {
                num1 = num1.substring(2);
            }
        } else if ("41".equals(countryCode)) {
            if (num1.startsWith("4141")) {
                num1 = num1.substring(2);
            }
        } else if ("36".equals(countryCode)) {
            if (num1.startsWith("3636")) {
                num1 = num1.substring(2);
            }
        } else if ("43".equals(countryCode)) {
            // Code 43 cuts one leading '43' unless '52' follows it, and then one leading 0;
            // '4301234' gives '+431234'.
            if (num1.startsWith("43") && !num1.startsWith("4352")) {
                num1 = num1.substring(2);
            }
            if (num1.startsWith("0")) {
                num1 = num1.substring(1);
            }
        } else if ("91".equals(countryCode)) {
            if (num1.startsWith("9191")) {
                num1 = num1.substring(2);
            }
        } else if ("63".equals(countryCode)) {
            if (num1.startsWith("6363")) {
                num1 = num1.substring(2);
            }
        } else if ("880".equals(countryCode)) {
            if (num1.startsWith("880880")) {
                num1 = num1.substring(3);
            }
        } else if ("7".equals(countryCode)) {
            // For code 7 a leading 7 is cut unless 1, 2 or 3 follows it, and then one leading 0 is
            // cut; '79161234567' gives '+79161234567'.
            if (num1.startsWith("7") &&
                !num1.startsWith("71") && !num1.startsWith("72") && !num1.startsWith("73")) {
                num1 = num1.substring(1);
            }

            if (num1.startsWith("0")) {
                num1 = num1.substring(1);
            }
        } else if (num1.startsWith(countryCode)) {
            num1 = num1.substring(countryCode.length());
            if (!"378".equals(countryCode) && num1.startsWith("0")) {
                num1 = num1.substring(1);
            }
        }

        StringBuilder mBuilder = new StringBuilder();
        mBuilder.append("+");
        mBuilder.append(countryCode);
        mBuilder.append(num1);
        return mBuilder.toString();
    }

    @Nullable
    public static String findCountryCodePrefix(String purifiedPhoneNumber) {
        String prefix = null;
        // Only '+'-prefixed input is searched. Codes are tried in table order and the first one
        // that is a prefix of the digits wins. If one code is a prefix of another, whichever comes
        // first in CountryCodes.codes is returned. With no match the result is null.
        if (purifiedPhoneNumber != null && purifiedPhoneNumber.startsWith("+")) {
            String num = purifiedPhoneNumber.substring(1);
            for (int i = 0; i < CountryCodes.codes.length; i++) {
                prefix = String.valueOf(CountryCodes.codes[i][1]);
                if (num.startsWith(prefix)) {
                    return prefix;
                }
            }
        }
        return null;
    }

    // Drops a leading 0 after a known country calling code, except for 39 and 378
    public static String normalizeWithCountry(String purifiedPhoneNumber) {
        String prefix = findCountryCodePrefix(purifiedPhoneNumber);
        if (prefix == null || prefix.length() == 0) {
            return purifiedPhoneNumber;
        }

        // The '+' and the code's digits are skipped to get the rest of the number. If 44 is found,
        // '+4402071234567' gives '+442071234567', while with 39 found '+390612345678' is kept as
        // it is. Input with no recognized code comes back unchanged.
        String num = purifiedPhoneNumber.substring(prefix.length() + 1);
        if (num.startsWith("0")) {
            if (!prefix.equals("39") && !prefix.equals("378")) {
                num = num.substring(1);
            }
        }
        return AppHelpers.concatThree("+", prefix, num);
    }

    /**
     * Check if the phone num matched the REGEX regular expression
     * @param regex Regular expression.
     * @return whether the string matched a regular expression
     */
    public static boolean matchesRegex(@NonNull String regex, @Nullable String phoneNum) {
        if (StringUtil.isEmpty(phoneNum)) {
            return false;
        }
        // The pattern is compiled on every call, and matches() requires the whole string to fit. A
        // null or empty number returns false before the regex is used. An invalid regex throws
        // PatternSyntaxException.
        Pattern pattern = Pattern.compile(regex);
        return pattern.matcher(phoneNum).matches();
    }

    // endregion String 逻辑

    // ===================================================================================
    // region 文件IO逻辑

    public static void closeQuietly(Closeable... closeable) {
        // Each non-null item is closed in order, and an IOException from one does not stop the
        // rest. Other exception types propagate and skip the later items.
        for (Closeable cl : closeable) {
            if (cl != null) {
                try {
                    cl.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

   // endregion 文件IO逻辑

    /** Copies the text to the clipboard. */
    public static void copyText(Context context, String text) {
        ClipUtil.copyText(context, text);
    }

    /** The time of day in the context's numeric format, e.g. "14:05". */
    public static String formatDateNumeric(Context ctx, long when) {
        return android.text.format.DateFormat.getTimeFormat(ctx).format(new Date(when));
    }

    /** A phone number with its country code; see formatPhoneNumber. */
    @Nullable
    public static String formatNumber(String countryCode, String number) {
        return formatPhoneNumber(countryCode, number);
    }

    /** Time only; see formatTimeShort. */
    public static String formatTime(Context ctx, long when) {
        return formatTimeShort(ctx, when);
    }

    public static String getFileExtension(String fileName) {
        return ClipUtil.getFileExtension(fileName);
    }

    public static <T> boolean isEmpty(@Nullable Collection<T> coll) {
        return isCollectionEmpty(coll);
    }

    /** After a dialog with text input closes, the keyboard it opened is hidden. */
    public static void onDialogDismissed(@Nullable ZMActivity activity) {
        hideActivityKeyboard(activity);
    }

    /** The text as typed, without surrounding blanks or control characters; "" for null. */
    public static String sanitize(String text) {
        // \p{Cntrl} removes ASCII control characters anywhere in the text, including inner tabs
        // and newlines, before trim strips the ends; 'a\tb\n ' gives 'ab'.
        return text == null ? "" : text.replaceAll("\\p{Cntrl}", "").trim();
    }
}
