package com.bratavio.core;

/**
 * Text of an error for the log: the exception's class and message.
 */
public final class ErrorUtils {
    private ErrorUtils() {
    }

    public static String getErrorMessage(Throwable e) {
        return e == null ? "" : e.toString();
    }
}
