/*
 * Callback interface for severity-tagged events and for status payload changes with a WebView
 * flag.
 */
package com.bratavio.core;

public interface StatusListener3 {
   void onEvent(int severityLevel, String category, String message);

   void onStatusChanged(String payload, boolean hasWebView);
}
