/*
 * Declares the analytics operations an implementation must give: logging an event with a Bundle of
 * parameters, setting user and app identity, reading app and instance identifiers, handling
 * conditional and regular user properties, and returning the current time as a long.
 */
package com.bratavio.core;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

public interface AnalyticsService {
  void logEvent(String paramString1, String paramString2, Bundle paramBundle);

  void setUserId(String USER_ID);

  void setAppIdOverride(String testId);

  void setDefaultEventParameters(Bundle parameters);

  String getAppId();

  String getAppVersion();

  String getGmpAppId();

  String getAppInstanceId();

  void setConditionalUserProperty(String certificate, String key, Bundle value);

  List<Bundle> getConditionalUserProperties(String certificate, String key);

  Map<String, Object> getUserProperties(String resourcesPackage, String key, boolean values);

  int getMaxUserProperties(String key);

  long getCurrentTime();
}
