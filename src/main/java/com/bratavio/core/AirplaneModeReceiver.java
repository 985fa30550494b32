package com.bratavio.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Registered by EventNotifier for event 1: a change of airplane mode is raised as event 1 with
 * code 21, which the anti-theft service handles.
 */
public class AirplaneModeReceiver extends BroadcastReceiver {

   @Override
   public void onReceive(Context context, Intent intent) {
      if (Logger2.loggingEnabled) {
         Logger2.logMessage("GENERAL", 1, "AirplaneModeReceiver: airplane mode changed");
      }
      AppController.getInstance().postEvent(1, null, 21);
   }
}
