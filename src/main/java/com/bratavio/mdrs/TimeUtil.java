package com.bratavio.mdrs;

/** The device clock, in milliseconds. */
public final class TimeUtil {
    private TimeUtil() {
    }

    public static long getCurrentTime() {
        return System.currentTimeMillis();
    }
}
