// Stand-in for the conference SDK's TimeFormatUtil (not available here): the date and the time of
// an instant in the device's formats.
package com.zipow.videobox.util;

import android.content.Context;
import android.text.format.DateFormat;

import java.util.Date;

public class TimeFormatUtil {
    public static String getDate(Context context, long time) {
        return DateFormat.getDateFormat(context).format(new Date(time));
    }

    public static String getTime(Context context, long time) {
        return DateFormat.getTimeFormat(context).format(new Date(time));
    }
}
