package com.bratavio.core;

/**
 * What a logcat reader reads from: the logcat buffer used when none is named.
 */
public interface LogSource {
    /** logcat's default buffer. */
    String BUFFER_DEFAULT = "main";
}
