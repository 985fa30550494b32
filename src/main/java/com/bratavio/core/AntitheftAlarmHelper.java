/*
 * Groups static antitheft helpers: two key constants, a process-wide analytics block reason, and a
 * check that re-schedules a stored alarm card. The check reads the stored end time and card from
 * the "Mobsec" preferences. When the time is positive, it hands both to AntitheftController.
 */
package com.bratavio.core;

import com.bratavio.platform.antitheft.backend.AntitheftController;

public final class AntitheftAlarmHelper {
   public static final String KEY_ADMIN_TOOL_BLOCK = "KEY_ADMIN_TOOL_BLOCK";
   public static final String KEY_RESET_PASSWORD = "KEY_RESET_PASSWORD";
   /**
    * A plain static field with no synchronization. It stays null until setAnalyticsBlockReason is
    * first called.
    */
   private static String analyticsBlockReason;
   public static final AntitheftAlarmHelper INSTANCE = new AntitheftAlarmHelper();

   public static final String getAnalyticsBlockReason() {
      return analyticsBlockReason;
   }

   public static final void setAnalyticsBlockReason(String reason) {
      analyticsBlockReason = reason;
   }

   public static final void validateAlert(String title, String reason, int priority) {
   }

   // Re-registers a pending alarm if a trigger time was stored.
   public static final void checkPendingAlarmEvents() {
      if (Logger2.loggingEnabled) {
         Logger2.logMessage("ANTITHEFT", 3, " AntitheftService : checkPendingAlarmEvents()");
      }

      // A missing end time defaults to 0, which the check below treats as no pending alarm. A
      // missing card defaults to an empty string.
      Long triggerTime = PreferenceStore.getLong2(AppController.getAppContext(), "Mobsec", "KEY_AT_END_TIME", 0L);
      String card = PreferenceStore.getString3(AppController.getAppContext(), "Mobsec", "KEY_AT_CARD", "");
      if (triggerTime > 0L) {
         if (Logger2.loggingEnabled) {
            Logger2.logMessage("ANTITHEFT", 1, "AntitheftService : Found pending alarm event, register it again for " + card);
         }

         long time = triggerTime;
         AntitheftController.scheduleAntitheftCard(time, card);
      }

   }

   /**
    * Private, so INSTANCE is the only instance.
    */
   private AntitheftAlarmHelper() {
   }
}
