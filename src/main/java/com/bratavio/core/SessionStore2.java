/*
 * Declares a store of session state made of string identifiers, long timing values, an int mode
 * and retry count, and boolean flags. It also offers initialisation from a Context, a reset,
 * posting of tasks and export to JSON.
 */
package com.bratavio.core;

import android.content.Context;

import org.json.JSONObject;

public interface SessionStore2 {

  String getToken();

  void setRegion(String region);

  void setAccount(String account);

  long getStartTime();

  int getRetryCount();

  void setRetryCount(int i);

  boolean isEnabled();

  void setEnabled(boolean enabled);

  PolicyInfo getPolicy();

  void setPriority(int priority);

  boolean isSyncEnabled();

  void storeCredentials(String host, String path, boolean secure);

  void setMode(int mode);

  String getEmail();

  void setLastSeen(long lastSeen);

  void setLocked(boolean locked);

  void setDeviceId(String deviceId);

  void setEmail(String email);

  void setToken(String token);

  void post(Runnable task);

  String getDeviceId();

  int getMode();

  void reset();

  long getInterval();

  /**
   * Not symmetric with its setter: setAccount takes a String, while this returns AccountInfo.
   */
  AccountInfo getAccount();

  void setStartTime(long startTime);

  /**
   * Takes a long, matching the long returned by getInterval.
   */
  void setInterval(long duration);

  void setSyncEnabled(boolean enabled);

  boolean isLocked();

  String getRegion();

  void init(Context context);

  long getLastSeen();

  JSONObject toJson();

}
