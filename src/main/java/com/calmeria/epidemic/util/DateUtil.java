/*
 * Converts between epoch milliseconds and date text in the device's default time zone. One shared
 * formatter handles the "yyyy-MM-dd HH:mm:ss" round trip. The Chinese-style methods and format
 * build a new SimpleDateFormat on every call.
 */
package com.calmeria.epidemic.util;

import android.annotation.SuppressLint;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtil {

    @SuppressLint("SimpleDateFormat")
    public static SimpleDateFormat dateTimeFormat = new SimpleDateFormat(
            "yyyy-MM-dd HH:mm:ss");

    public static String formatDateTime(long timestamp) {
        return dateTimeFormat.format(new Date(timestamp));
    }

    /**
     * If parsing throws for any reason, the method returns the current time instead of propagating
     * the error, so an unparseable string yields the moment of the call.
     */
    public static long parseDateTime(String dateTime) {
        try {
            return dateTimeFormat.parse(dateTime).getTime();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return System.currentTimeMillis();
    }

    // 格式化时间
    public static String formatChineseDate(long timestamp) {
        Calendar calendar = Calendar.getInstance();

        Date d;
        // A timestamp of 0 means now. MM or dd is chosen only when the month or day already has
        // two digits, and M and d print without padding, so the text never has leading zeros: 5
        // March 2020 gives "2020年3月5日".
        if (timestamp != 0)
            d = new Date(timestamp);
        else
            d = new Date();

        SimpleDateFormat format;
        if (d.getMonth() > 9) {
            if (d.getDate() > 9)
                format = new SimpleDateFormat("yyyy年MM月dd日");
            else
                format = new SimpleDateFormat("yyyy年MM月d日");
        } else {
            if (d.getDate() > 9)
                format = new SimpleDateFormat("yyyy年M月dd日");
            else
                format = new SimpleDateFormat("yyyy年M月d日");
        }

        return format.format(d);
    }

    // 格式化时间
    @SuppressLint("SimpleDateFormat")
    public static String formatMonthDayTime(long timestamp) {
        Date d;
        // Makes the same pattern choice as formatChineseDate, but without the year and with hours
        // and minutes added: 5 March at 14:07 gives "3月5日 14:07".
        if (timestamp != 0)
            d = new Date(timestamp);
        else
            d = new Date();

        SimpleDateFormat format;
        if (d.getMonth() > 9) {
            if (d.getDate() > 9)
                format = new SimpleDateFormat("MM月dd日 HH:mm");
            else
                format = new SimpleDateFormat("MM月d日 HH:mm");
        } else {
            if (d.getDate() > 9)
                format = new SimpleDateFormat("M月dd日 HH:mm");
            else
                format = new SimpleDateFormat("M月d日 HH:mm");
        }

        return format.format(d);
    }

    /** Formats epoch milliseconds with the given SimpleDateFormat pattern. */
    public static String format(long millis, String pattern) {
        return new SimpleDateFormat(pattern).format(new Date(millis));
    }
}
