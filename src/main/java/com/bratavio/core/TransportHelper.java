/*
 * Static accessors for event-store settings: schema version, events database name, the caller's
 * package name and the default store config.
 */
package com.bratavio.core;

import android.content.Context;

public abstract class TransportHelper {

  static int getSchemaVersion() {
    return EventSchema.VERSION;
  }

  static String getEventsDbName() {
    return "com.google.android.datatransport.events";
  }

  static String getPackageName(Context context) {
    return context.getPackageName();
  }

  static StoreConfig getStoreConfig() {
    return StoreConfig.DEFAULT;
  }
}
