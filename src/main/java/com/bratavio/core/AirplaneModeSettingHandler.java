/*
 * Receives setting-change events and forwards their enabled flag to applyAirplaneModeSetting. That
 * method stores or clears a named setting through AppController only when the flag actually
 * changes. The compare, update and store-or-clear all run under a private lock, so they act as one
 * step across threads.
 */
package com.bratavio.core;

import android.content.Context;
import android.text.TextUtils;

public final class AirplaneModeSettingHandler implements Observer2 {

  private boolean enabled;

  private final Context context;
  private final Object lock;
  private final String settingKey;

  public AirplaneModeSettingHandler(Context context, String key) {
    this.enabled = false;
    this.lock = new Object();

    this.context =
        context.getApplicationContext() != null ? context.getApplicationContext() : context;
    this.settingKey = key;
  }

  @Override
  public final void onSettingChanged(ScrollEvent event) {
    applyAirplaneModeSetting(event.enabled);
  }

  /**
   * Example: starting from false, calls with true, true, false store once and then clear once. An
   * unsupported device returns before the flag changes.
   */
  public final void applyAirplaneModeSetting(boolean isEnable) {
    if (!AppController.getInstance().isSupported(this.context)) return;

    synchronized (lock) {
      if (enabled == isEnable) return;
      this.enabled = isEnable;

      // The flag is already updated at this point, so with an empty key later calls with the same
      // value still return early.
      if (TextUtils.isEmpty(settingKey)) return;
      if (this.enabled) {
        AppController.getInstance().storeSetting(context, settingKey);
      } else {
        AppController.getInstance().clearSetting(context, settingKey);
      }
    }
  }

  public final String getSettingKey() {
    return settingKey;
  }
}
