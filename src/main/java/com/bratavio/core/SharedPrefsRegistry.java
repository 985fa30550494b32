/*
 * Attaches one PrefsChangeListener per preferences file id and collects callbacks. checkKeyChanged
 * notifies the SettingsChangeHandler when a changed key is one the caller watches for that file.
 * registerPreferences and addCallback are synchronized on the registry, so concurrent
 * registrations of the same id attach a single listener.
 */
package com.bratavio.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Registers change listeners on SharedPreferences files and keeps the registered callbacks.
 */
final class SharedPrefsRegistry {

  private final Context context;
  private final SettingsChangeHandler handler;
  /**
   * Keeping each listener here holds a strong reference to it, because SharedPreferences keeps
   * only weak references to registered listeners.
   */
  private final Map<String, PrefsChangeListener> listeners = new HashMap<>();
  final List<PrefsCallback> callbacks = new ArrayList<>();

  SharedPrefsRegistry(Context context, SettingsChangeHandler handler) {
    this.context = context;
    this.handler = handler;
  }

  void checkKeyChanged(
      Map desiredKeychanges, SharedPreferences sharedPreferences, String id, String key) {
    // desiredKeychanges maps a file id to a Set of keys. With prefs mapped to {theme}, only a
    // change to theme in prefs notifies the handler.
    if (!desiredKeychanges.containsKey(id)) { return; }
    if (((Set) desiredKeychanges.get(id)).contains(key)) { handler.onSettingChanged(); }
  }

  synchronized void addCallback(PrefsCallback callback) {
    callbacks.add(callback);
  }

  synchronized void registerPreferences(String id) {
    if (listeners.containsKey(id)) { return; }

    SharedPreferences prefs;
    // "__default__" selects the app's default preferences file
    if ("__default__".equals(id)) {
      prefs = PreferenceManager.getDefaultSharedPreferences(context);
    } else {
      prefs = context.getSharedPreferences(id, Context.MODE_PRIVATE);
    }

    PrefsChangeListener listener = new PrefsChangeListener(this, id);
    this.listeners.put(id, listener);
    prefs.registerOnSharedPreferenceChangeListener(listener);
  }
}
