package com.tellarix.look.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtils {
    /** Formats the date with the given SimpleDateFormat pattern. */
    public static String getDateStr(Date date, String pattern) {
        // A new formatter is made on each call because SimpleDateFormat is not thread-safe. Month
        // and day names follow the device locale.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }
}
