/*
 * Writes Android log lines under one tag, each led by a bracketed prefix when prefix strings are
 * given. The lowest loggable level is found once at construction, so debug checks it cheaply,
 * while error always logs.
 */
package com.bratavio.core;

import android.util.Log;

import java.util.Locale;

public class PrefixedLogger {

    private final String prefix;

    private final String tag;

    private final LogTagHelper logTagHelper;

    private final int loggableLevel;

    public PrefixedLogger(String tag, String... prefixes) {
        this.prefix = buildPrefix(prefixes);
        this.tag = tag;
        this.logTagHelper = new LogTagHelper(tag);
        // Scans upward from 2 (VERBOSE) to 7 (ASSERT) for the first level Log.isLoggable accepts;
        // if none is accepted the value ends at 8 and isLoggable is false for every level.
        int loggableLevel = 2;
        while (loggableLevel <= 7 && !Log.isLoggable(this.tag, loggableLevel)) {
            loggableLevel++;
        }
        this.loggableLevel = loggableLevel;
    }

    private static String buildPrefix(String[] strArr) {
        int length = strArr.length;
        if (length == 0) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        sb.append('[');
        for (int i = 0; i < length; i++) {
            String str = strArr[i];
            // A comma goes in once something follows the bracket, so ("net", "io") gives "[net,io]
            // ".
            if (sb.length() > 1) {
                sb.append(",");
            }
            sb.append(str);
        }
        sb.append("] ");
        return sb.toString();
    }

    protected String formatMessage(String str, Object... objArr) {
        // Formatting runs only when arguments are passed, so a message holding a literal % and no
        // arguments is logged as is.
        if (objArr != null && objArr.length > 0) {
            str = String.format(Locale.US, str, objArr);
        }
        return prefix + str;
    }

    public void debug(String str, Object... objArr) {
        if (isLoggable(3)) {
            Log.d(this.tag, formatMessage(str, objArr));
        }
    }

    public void error(String str, Object... objArr) {
        Log.e(this.tag, formatMessage(str, objArr));
    }

    public boolean isLoggable(int i) {
        return this.loggableLevel <= i;
    }
}
