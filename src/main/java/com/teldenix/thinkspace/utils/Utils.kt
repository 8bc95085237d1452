/*
 * Top-level helpers and constants shared across the app: UI shortcuts for snackbars, toasts,
 * dialogs and the soft keyboard, a network check, date parsing and formatting, JSON decoding and
 * guarded navigation. Most helpers stand alone, but a few depend on constants declared at the end,
 * such as addToPostParams using PARAMETER_EQUALS and PARAMETER_SEP, and isFetchNeeded comparing
 * against MINIMUM_INTERVAL_BANNER. Several extension helpers have plain-function aliases, and two
 * plain ones have extension aliases, each delegating to the other form.
 */
package com.teldenix.thinkspace.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.text.Editable
import android.text.Html
import android.text.Spanned
import android.util.Log
import android.util.Patterns
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.Toast

import androidx.annotation.DrawableRes
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import androidx.navigation.NavDirections

import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.teldenix.thinkspace.MainApplication
import com.teldenix.thinkspace.R
import com.teldenix.thinkspace.activity.StartActivity

import org.threeten.bp.LocalDateTime
import org.threeten.bp.temporal.ChronoUnit

import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

const val USER_LIST = "user_list"
const val USER_LIVE_EXAM_SCHEDULE_LIST = "user_live_exm_sh_list"
const val USER_EXAM_TIME_TYPE = "score_user_exam_time_type"
const val USER_EXAM_ID_SELECTED_V2 = "score_user_exam_id_selected_v2"
const val USER_CURRENT_QUESTION_TIME_SEC = "score_user_current_qs_time_sec"
const val KEY_DEEP_LINK_OPEN = "key_deep_link_open"
const val KEY_HOME_BANNER_LIST = "key_home_banner_list"
const val KEY_FIREBASE_ID = "key_score_firebase_id"
const val ONLINE_BANNER_LAST_SAVED_AT = "score_online_banner_last_saved_at"
const val ONLINE_BANNER_LAST_SAVED_AT_LOGIN = "score_online_banner_last_saved_at_login"
const val USER_PHONE_CONSTANT_PREF = "user_phone_constant_pref"
const val USER_EMAIL_CONSTANT_PREF = "user_email_constant_pref"
const val DASH_LIST_PACK = "dash_list_pack"
const val KEY_ZOOM_LIST = "key_zoom_list"
const val KEY_ZOOM_DOMAIN = "key_zoom_domain"
const val KEY_ZOOM_SDK_KEY = "key_zoom_sdk_key"
const val KEY_ZOOM_SECRET_KEY = "key_zoom_secret_key"

/**
 * Null or empty input is rejected before the pattern is tried; otherwise the whole string must
 * match Android's email pattern, not just a part of it.
 */
fun isValidEmail(target: CharSequence?): Boolean {
    return (!target.isNullOrEmpty()
            && Patterns.EMAIL_ADDRESS.matcher(target).matches())
}

fun View.snackBar(message: String) {
    val snackBar = Snackbar.make(this, message, Snackbar.LENGTH_LONG)
    // The action shows the platform OK text and only dismisses the bar early; otherwise it stays
    // for LENGTH_LONG.
    snackBar.setAction(this.context.getText(android.R.string.ok)) {
        snackBar.dismiss()
    }
    snackBar.show()
}

fun Context.toast(message: String) {
    Toast.makeText(this, message, Toast.LENGTH_LONG).show()
}

fun log(msg: String) {
    Log.d("thinkspace.utils", msg)
}

/**
 * On API 23+ this reports true only when the active network has Wi-Fi or cellular transport, so
 * any other transport, such as Ethernet, gives false; below that it trusts the legacy active
 * network info. A missing manager or no active network gives false. It reads
 * MainApplication.appContext, so the application must already be created.
 */
fun hasNetwork(): Boolean {
    val connectivityManager =
        MainApplication.appContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        connectivityManager?.let {
            // The return inside apply leaves hasNetwork directly; the elvis below only runs when
            // the manager or the capabilities are null.
            it.getNetworkCapabilities(it.activeNetwork)?.apply {
                return when {
                    hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
                    hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
                    else -> false
                }
            }
        } ?: return false
    } else {
        connectivityManager?.let {
            it.activeNetworkInfo?.apply {
                return isConnected
            }
        } ?: return false
    }

    return false
}

/**
 * Counts whole hours, truncating the part hour, and needs strictly more than
 * MINIMUM_INTERVAL_BANNER (12): 12 h 59 min ago gives 12 and false, and 13 h gives true. A savedAt
 * in the future gives a negative count and false.
 */
fun isFetchNeeded(savedAt: LocalDateTime): Boolean {
    val diff = savedAt.until(LocalDateTime.now(), ChronoUnit.HOURS)
    return diff > MINIMUM_INTERVAL_BANNER
}

/**
 * The other three slots are always 0, so the default of 0 clears every compound drawable.
 */
fun Button.endDrawable(@DrawableRes iconEnd: Int = 0) {
    this.setCompoundDrawablesWithIntrinsicBounds(0, 0, iconEnd, 0)
}

fun Context.simpleAlert(title: String, message: String): DialogInterface? {
    val builder = AlertDialog.Builder(this)
    builder.setTitle(title)
    builder.setMessage(message)
    builder.setPositiveButton(
        this.resources.getText(android.R.string.ok)
    ) { dialog, _ ->
        dialog.dismiss()
    }
    builder.setCancelable(true)
    return builder.show()
}

/**
 * The positive button casts activity to StartActivity before calling exitApp, so callers must pass
 * a StartActivity; null or any other activity throws when the button is tapped.
 */
fun Context.simpleAlert(title: String, message: String, activity: FragmentActivity?): DialogInterface? {
    val builder = AlertDialog.Builder(this)
    builder.setTitle(title)
    builder.setMessage(message)
    builder.setPositiveButton(
        this.resources.getText(R.string.exit)
    ) { dialog, _ ->
        dialog.dismiss()
        (activity as StartActivity).exitApp()
    }
    builder.setCancelable(true)
    return builder.show()
}

fun isBlankOrEmpty(value: Editable?): Boolean {
    // isBlank already covers empty text, so null, "" and "   " all return true.
    return value == null || value.isBlank() || value.isEmpty()
}

/**
 * Parses HTML into styled text, using the flag-taking overload on API 24+ and the deprecated one
 * below; tags become spans rather than being stripped from a plain string.
 */
fun clearHtmlTag(value: String?): Spanned? =
    @Suppress("DEPRECATION")
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
        Html.fromHtml(value, Html.FROM_HTML_MODE_LEGACY)
    else Html.fromHtml(value)

/**
 * "#.00" always prints two decimals but no leading zero: 0.5f gives ".50" and 3.456f gives "3.46",
 * using the default locale's decimal separator.
 */
fun format2Decimal(value: Float) = DecimalFormat("#.00").format(value)

/**
 * Call this method when you are in activity & want to hide keyboard
 */
fun Activity.hideKeyboard() {
    // When nothing has focus, a new View is made so the call still has a view to take a window
    // token from.
    hideKeyboard(currentFocus ?: View(this))
}

/**
 * Call this method when you are in fragment & want to hide keyboard
 */
fun Fragment.hideKeyboard() {
    // Does nothing when the fragment has no view or no activity.
    view?.let { activity?.hideKeyboard(it) }
}

/**
 * To hide the keyboard
 */
fun Context.hideKeyboard(view: View) {
    val inputMethodManager = getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
    inputMethodManager.hideSoftInputFromWindow(view.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
}

/**
 * Because T is reified, the anonymous TypeToken keeps the full generic type, so
 * fromJson<List<String>>(json) keeps its element type.
 */
inline fun <reified T> fromJson(json: String): T {
    val token = object : TypeToken<T>() {}
    return Gson().fromJson(json, token.type)
}

/**
 * Produces "key=value&" so that calls can be joined: ("id","5") then ("n","a") builds "id=5&n=a&".
 * A null value drops the pair by returning "", and the value is not URL-encoded.
 */
fun addToPostParams(paramKey: String, value: String?): String {
    return value?.let {
        "$paramKey$PARAMETER_EQUALS$value$PARAMETER_SEP"
    } ?: ""
}

fun NavController.safeNavigate(destination: NavDirections) {
    try {
        // Navigates only when the current destination declares the action's id, so a second tap
        // after the first has already moved on is ignored; any exception from navigate is
        // swallowed.
        currentDestination?.getAction(destination.actionId)?.run { navigate(destination) }
    } catch (e: Exception) {
    }
}

fun NavController.safePopBackStack() {
    try {
        // Pops only when a destination exists; exceptions are swallowed, and popBackStack's
        // Boolean result is discarded.
        if (currentDestination != null) popBackStack()
    } catch (e: Exception) {
    }
}

// The same helpers in the plain form that callers also use: snackBar(view, msg), toast(ctx, msg) ...
@JvmName("snackBarOn") fun snackBar(view: View, message: String) = view.snackBar(message)
@JvmName("toastOn") fun toast(context: Context, message: String) = context.toast(message)
@JvmName("safeNavigateOn") fun safeNavigate(navController: NavController, destination: NavDirections) = navController.safeNavigate(destination)
@JvmName("safePopBackStackOn") fun safePopBackStack(navController: NavController) = navController.safePopBackStack()
@JvmName("hideKeyboardOf") fun hideKeyboard(fragment: Fragment) = fragment.hideKeyboard()

// ... and the extension form of these two plain ones: price.format2Decimal(), text.isBlankOrEmpty()
@JvmName("format2DecimalOf") fun Float.format2Decimal() = format2Decimal(this)
@JvmName("isBlankOrEmptyOf") fun Editable?.isBlankOrEmpty() = isBlankOrEmpty(this)
/**
 * state is a View visibility constant such as View.VISIBLE or View.GONE, and a null view is
 * ignored.
 */
@JvmName("progressViewOf") fun View?.progressView(state: Int) = progressView(this, state)

fun progressView(view: View?, state: Int) {
    view?.visibility = state
}

/**
 * Removes only "\r\n" pairs, so a lone "\n" or "\r" stays; null passes through.
 */
fun clearHtmlR(value: String?): String? {
    return value?.replace("\r\n", "")
}

fun Date.toDateString(
    format: String,
    locale: Locale = Locale.getDefault()
): String {
    // A new formatter is made on each call, so no SimpleDateFormat state is shared between
    // callers.
    val formatter = SimpleDateFormat(format, locale)
    return formatter.format(this)
}

/**
 * Whole hours and leftover minutes, both truncated: 5,430,000 ms gives 1 hour and 90 total
 * minutes, so "1 hrs 30 mins". Seconds are dropped, and an end before start gives negative parts.
 */
fun getDuration(start: Date, end: Date): String {
    val duration = end.time - start.time
    val preciseHour = duration / (1000 * 60 * 60)
    val preciseMinute = (duration / (1000 * 60)) % 60
    return "$preciseHour hrs $preciseMinute mins"
}

fun getCurrentDateTime(): Date {
    return Calendar.getInstance().time
}

fun getDate(date: String): Date? {
    return try {
        // "MMM" month names and the "a" marker are read in the default locale, so text written for
        // another locale may not parse; any failure returns null.
        SimpleDateFormat("MMM/dd/yyyy hh:mm a", Locale.getDefault()).parse(date)
    } catch (e: Exception) {
        null
    }
}

fun getDateMonthYear(date: Date): String {
    return SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(date)
}

fun getExamDate(date: String): Date? {
    return try {
        // Reads 24-hour text in the device's default time zone, the same pattern getServerTimeDate
        // uses; unparsable text returns null.
        SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse(date)
    } catch (e: Exception) {
        null
    }
}

fun getExamTime(date: Date): String {
    // Uses a 12-hour clock with a marker, so 14:05 gives "02:05 PM" in an English locale.
    return SimpleDateFormat("hh:mm a", Locale.getDefault()).format(date)
}

fun getServerTimeDate(date: String): Date? {
    return try {
        SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse(date)
    } catch (e: Exception) {
        null
    }
}

@SuppressLint("DefaultLocale")
fun getDeviceName(): String {
    // The manufacturer is left out when it equals the model, ignoring case; the result then has
    // its first character upper-cased, as in "Maker Model (API 30)".
    return Build.MODEL.let { model ->
        Build.MANUFACTURER.let { manufacturer ->
            if (model.equals(manufacturer, true))
                "$model (API ${Build.VERSION.SDK_INT})"
            else
                "$manufacturer $model (API ${Build.VERSION.SDK_INT})"
        }
    }.capitalize()
}


// Constants
/*notification extra keys*/
const val NOTIFICATION_NAV_SUBJECT = "subject"
const val NOTIFICATION_NAV_LIVE_EXAM = "liveexam"
const val NOTIFICATION_NAV_LIVE_CLASS = "liveclass"
const val NOTIFICATION_NAV_PACKAGE = "package"
const val NOTIFICATION_NAV_STUDY_MATERIAL = "studyMaterial"
/*notification extra keys*/

const val ONLINE_PAYMENT = "pay_online_payment"
const val VOUCHER_PAYMENT = "pay_voucher_payment"
const val RESULT_HEADER_1 = "Scored"
const val RESULT_HEADER_2 = "Attended"
const val RESULT_HEADER_3 = "Not Attended"
const val RESULT_HEADER_4 = "Correct"
const val RESULT_HEADER_5 = "Wrong"
const val RESULT_HEADER_6 = "Time Taken"
const val RESULT_HEADER_7 = "Average Time"
const val RESEND_OTP = "Resend OTP"

const val APP_NAME = "Teldenix"
const val EMAIL_CORRECT_FORMAT = "Enter a valid email id (eg: name@mail.example)"

/* player fragment constants*/
const val STATE_RESUME_WINDOW = "resumeWindow"
const val STATE_RESUME_POSITION = "resumePosition"
const val STATE_PLAYER_FULLSCREEN = "playerFullscreen"
const val PAGE_POS = "page_pos"


/* ccavenue constants*/
const val TRANS_URL = "https://secure.ccavenue.com/transaction/initTrans"

const val OTP_VERIFY_BUTTON_ENABLE_DELAY: Long = 60000 // 1 min

/*Force update constants*/
const val REQUEST_CODE_UPDATE = 16
const val FORCE_UPDATE_EXIT = "EXIT"
const val FORCE_UPDATE_CANCEL = "CANCEL"

/*url constants*/
const val PARAMETER_SEP = "&"
/**
 * addToPostParams places these between each key and value and after each pair, giving "a=1&b=2&".
 */
const val PARAMETER_EQUALS = "="

/*Banner fetch interval*/
const val MINIMUM_INTERVAL_BANNER = 12
