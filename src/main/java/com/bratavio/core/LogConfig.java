package com.bratavio.core;

/**
 * Initial configuration handed to FileLogger.configure: file names, sizes, directory, tag and
 * the per-type switches.
 */
public class LogConfig {
    public static boolean loggingEnabled = false;
    public static boolean debugEnabled = false;

    public boolean enabled;
    public boolean logEnabled;
    public String primaryFileName;
    public String secondaryFileName;
    public String logTag;
    public long maxFileSize;
    public long secondaryMaxFileSize;
    public String logDirectory;
    public boolean consoleLoggingEnabled = true;
    public boolean debugFileLoggingEnabled = true;
    public boolean fileLoggingEnabled = true;
    public boolean rotationEnabled = true;
    public boolean flushOnWrite = true;
}
