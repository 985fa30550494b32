/*
 * Sends messages to Android's log under the tag LOTTIE. Debug and error messages are written only
 * while LogSettings.debugEnabled is set. Warnings and info messages are written once for each
 * distinct message text.
 */
package com.bratavio.core;

import android.util.Log;

import java.util.HashSet;
import java.util.Set;

/**
 * Logs messages using Android's built-in {@link android.util.Log} tool.
 */
public class LogcatLogger implements Logger2 {
  /**
   * Static, so the once-only rule holds across all instances; entries are never removed.
   */
  private static final Set<String> loggedMessages = new HashSet<>();

  public void logDebug(String message, Throwable exception) {
    if (LogSettings.debugEnabled) {
      Log.d("LOTTIE", message, exception);
    }
  }

  @Override
  public void logError(String message, Throwable exception) {
    // Errors are logged at debug level, not error level, and are dropped while debugging is off.
    if (LogSettings.debugEnabled) {
      Log.d("LOTTIE", message, exception);
    }
  }

  @Override
  public void logWarning(String message, Throwable exception) {
    // Only the text is compared, so a repeat with a different exception is still skipped.
    if (loggedMessages.contains(message)) {
      return;
    }
    Log.w("LOTTIE", message, exception);
    loggedMessages.add(message);
  }

  @Override
  public void logDebug(String message) {
    logDebug(message, null);
  }

  @Override
  public void logInfo(String message) {
    // Info goes through the warning path, so it is logged at warning level and shares the
    // once-only filter.
    logWarning(message, null);
  }
}
