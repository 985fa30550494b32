/*
 * Read-only typed lookups by string key, each taking a caller-supplied default value of its type.
 */
package com.bratavio.core;

public interface SettingsStore {
  String getString(String key, String defaultValue);

  Long getLong(String key, long defaultValue);

  Boolean getBoolean(String key, boolean defaultValue);

  Double getDouble(String key, double defaultValue);
}
