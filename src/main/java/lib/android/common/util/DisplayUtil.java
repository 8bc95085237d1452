package lib.android.common.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.WindowManager;

import com.zipow.videobox.util.ActivityStartHelper;

/**
 * Screen sizes and unit conversions for the meeting screens.
 */
public class DisplayUtil {
    /** Density-independent pixels to pixels, rounded. */
    public static int dip2px(Context context, float dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics()));
    }

    public static int dpToPx(Context context, float dp) {
        return dip2px(context, dp);
    }

    public static int dpToPixels(Context context, float dp) {
        return dip2px(context, dp);
    }

    /** Scaled pixels (text sizes) to pixels, rounded. */
    public static int sp2px(Context context, float sp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.getResources().getDisplayMetrics()));
    }

    /** Width of the area the app draws in. */
    public static int getDisplayWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getDisplayHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /** Width of the whole screen, system bars included. */
    public static int getScreenWidth(Context context) {
        return realMetrics(context).widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return realMetrics(context).heightPixels;
    }

    private static DisplayMetrics realMetrics(Context context) {
        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (wm == null) {
            return context.getResources().getDisplayMetrics();
        }
        wm.getDefaultDisplay().getRealMetrics(metrics);
        return metrics;
    }

    /** Opens the URL in the browser. */
    public static void openURL(Context context, String url) {
        if (context == null || url == null || url.isEmpty()) {
            return;
        }
        ActivityStartHelper.startActivityForeground(context, new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
