/*
 * Declares subscription to named events with result callbacks, Bundle messages sent to a target,
 * and event notifications to a target.
 */
package com.bratavio.core;

import android.os.Bundle;

public interface CommandBridge {

  Subscription subscribe(String event, ResultCallback cb);

  void sendMessage(String target, String action, Bundle payload);

  void notifyEvent(String target, String event, Object detail);

  interface Subscription {
  }

  interface ResultCallback {
    void onResult(int rc, Bundle data);
  }
}
