/*
 * Formats epoch milliseconds as local date-time text using one shared pattern. For example, 0
 * gives 1970-01-01 00:00:00 when the default zone is UTC.
 */
package com.calmeria.xdrinfo.util;

import android.annotation.SuppressLint;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtil {

    @SuppressLint("SimpleDateFormat")
    public static SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    public static String formatTime(long time) {
        return dateTimeFormat.format(new Date(time));
    }
}
