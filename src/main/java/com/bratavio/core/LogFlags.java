package com.bratavio.core;

/**
 * Holds a boolean flag read under a fixed key, with false as its default.
 */
public final class LogFlags {
    public static final Flag3<Boolean> verboseLogging = Flag3.create("gads:log:verbose_enabled", false);
}
