package com.bratavio.lib.logcat;

/**
 * Log buffers QhLogcatReader can read ("-b" of logcat).
 */
public interface IQhLogcatConstants {
    String BUFFER_MAIN = "main";
    String BUFFER_DEFAULT = BUFFER_MAIN;
}
