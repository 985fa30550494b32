/*
 * Callback interface for logging a named event with its source, parameters and timestamp.
 */
package com.bratavio.core;

import android.os.Bundle;

public interface EventLogger {
  void logEvent(String sourceName, String eventName, Bundle params, long timestamp);
}
