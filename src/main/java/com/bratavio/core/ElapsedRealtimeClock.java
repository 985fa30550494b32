/*
 * Supplies Clock2 time as milliseconds since boot, unaffected by wall-clock changes.
 */
package com.bratavio.core;

import android.os.SystemClock;

public class ElapsedRealtimeClock implements Clock2 {
   @Override
   public long now() {
      return SystemClock.elapsedRealtime();
   }
}
