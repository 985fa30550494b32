/*
 * Relays change notifications to the loader by calling invalidateFlagMap. The selfChange argument
 * is ignored.
 */
package com.bratavio.core;

import android.database.ContentObserver;
import android.os.Handler;

/**
 * Forwards every content change to the listener.
 */
final class SettingsObserver extends ContentObserver {

  private final ContentProviderConfigLoader listener;

  SettingsObserver(ContentProviderConfigLoader listener, Handler handler) {
    // The handler argument is not passed on to super, which receives null.
    super(null);
    this.listener = listener;
  }

  @Override
  public final void onChange(boolean selfChange) {
    listener.invalidateFlagMap();
  }
}
