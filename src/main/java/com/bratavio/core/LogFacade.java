/*
 * Forwards info, debug, error and warning messages straight to one static LogWriter, which starts
 * out as a LogcatLogger.
 */
package com.bratavio.core;

public class LogFacade {
    private static LogWriter logger = new LogcatLogger();

    public static void info(String message) {
        logger.logInfo(message);
    }

    public static void debug(String message) {
        logger.logDebug(message);
    }

    public static void error(String message, Throwable throwable) {
        logger.logError(message, throwable);
    }

    public static void warning(String message, Throwable throwable) {
        logger.logWarning(message, throwable);
    }
}
