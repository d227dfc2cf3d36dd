package com.calmeria.epidemic.util;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtil2 {

    /** Formats epoch milliseconds with the given SimpleDateFormat pattern. */
    public static String format(long millis, String pattern) {
        // A new formatter on each call, as SimpleDateFormat is not thread-safe; it uses the
        // default locale and time zone.
        return new SimpleDateFormat(pattern).format(new Date(millis));
    }
}
