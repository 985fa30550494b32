package com.bratavio.mdrs;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Formats a time (ms) with a date pattern in the device's time zone. */
public final class DateFormatUtil {
    private DateFormatUtil() {
    }

    public static String format(long timeMillis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(timeMillis));
    }
}
