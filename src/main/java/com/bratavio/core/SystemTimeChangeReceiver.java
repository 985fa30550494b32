package com.bratavio.core;

import com.bratavio.lib.util.format.QhDateTimeUtils;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.Calendar;

/**
 * Receiver to check if day has been changed or not
 * 
 */
public class SystemTimeChangeReceiver extends BroadcastReceiver {

   /**
    * Starts at the epoch, so the first check after process start always reports a changed day.
    */
   private static long lastDayMillis = 0l;

   /**
    * Check if day has been changed or not.
    * 
    * @return true if day has been changed, false otherwise.
    */
   public static boolean isDayChanged() {
      final long currentTimeMillis = System.currentTimeMillis();
      final Calendar calender = Calendar.getInstance();
      calender.setTimeInMillis(lastDayMillis);

      final Calendar currentDay = Calendar.getInstance();
      currentDay.setTimeInMillis(currentTimeMillis);

      final long daysDifference = QhDateTimeUtils.getDifferenceInDays(calender, currentDay, false,
            true);
      // The timestamp is updated on every call, so a second check on the same day returns false. A
      // check uses up the change it reports.
      lastDayMillis = currentTimeMillis;
      return daysDifference != 0;
   }

   @Override
   public void onReceive(Context context, Intent intent) {
      final boolean dayChanged = isDayChanged();
      if (Logger2.loggingEnabled) {
         Logger2.logMessage("GENERAL", 1, "SystemTimeChangeReceiver:isDayChanged:" + dayChanged);
      }
      if (dayChanged) {
         // This event is posted only when a day boundary was crossed since the previous check.
         AppController.getInstance().postEvent(69, null, 28);
      }
   }
}
