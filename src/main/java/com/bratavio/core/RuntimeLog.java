/*
 * Builds a prefixed tag on every call and checks whether that tag is loggable at the requested
 * level before doing any formatting. Output goes through android.util.Log, and formatting is
 * skipped entirely when the level is disabled.
 */
package com.bratavio.core;

import android.os.Build;
import android.util.Log;

/**
 * Logging helpers that prefix tags with "TRuntime." and format messages.
 */
public final class RuntimeLog {

    private static final String LOG_PREFIX = "TRuntime.";

    private static String buildTag(String tag) {
        // Below API 26 the combined tag goes through truncation; from API 26 on, the full prefixed
        // tag is used unchanged.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return legacyTag(LOG_PREFIX, tag);
        }
        return LOG_PREFIX + tag;
    }

    // Tags are cut to 23 characters on older API levels.
    private static String legacyTag(String prefix, String tag) {
        String combined = prefix + tag;
        // For example, the 9-character prefix plus an 18-character tag gives 27 characters, which
        // is cut to the first 23.
        if (combined.length() > 23) {
            return combined.substring(0, 23);
        }
        return combined;
    }

    public static void debug(String tag, String message, Object arg) {
        String fullTag = buildTag(tag);
        if (Log.isLoggable(fullTag, Log.DEBUG)) {
            // String.format runs only after the loggable check, so a disabled level costs no
            // formatting.
            Log.d(fullTag, String.format(message, arg));
        }
    }

    public static void debugArgs(String tag, String message, Object... args) {
        String fullTag = buildTag(tag);
        if (Log.isLoggable(fullTag, Log.DEBUG)) {
            Log.d(fullTag, String.format(message, args));
        }
    }

    public static void info(String tag, String message, Object arg) {
        String fullTag = buildTag(tag);
        if (Log.isLoggable(fullTag, Log.INFO)) {
            Log.i(fullTag, String.format(message, arg));
        }
    }

    public static void warn(String tag, String message, Object arg) {
        String fullTag = buildTag(tag);
        if (Log.isLoggable(fullTag, Log.WARN)) {
            Log.w(fullTag, String.format(message, arg));
        }
    }

    public static void error(String tag, String message, Throwable throwable) {
        String fullTag = buildTag(tag);
        if (Log.isLoggable(fullTag, Log.ERROR)) {
            // Unlike the other levels, the message is logged as given, without formatting,
            // together with the throwable's stack trace.
            Log.e(fullTag, message, throwable);
        }
    }
}
