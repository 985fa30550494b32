/*
 * Handles a broadcast that wraps a notification action. It reads the wrapped pending intent,
 * flags, identifier and a panel-close switch from the intent extras. It then runs up to three
 * independent steps in order: firing the pending intent, removing the tracked notification, and
 * collapsing the status bar panel. A failure in one step is logged and does not stop the later
 * ones.
 */
package com.bratavio.notifications.receivers;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.RemoteException;
import android.util.Log;

import com.bratavio.core.Logger2;
import com.bratavio.mdrs.NotificationHelper;
import com.bratavio.notifications.internal.StatusBarService;

public class NotificationReceiver extends BroadcastReceiver
{
  @Override
  public final void onReceive(Context context, Intent intent)
  {
    String notificationId = intent.getStringExtra("wrapped_identifier");
    int flags = intent.getIntExtra("wrapped_flags", 0);
    PendingIntent pendingIntent = (PendingIntent) intent.getParcelableExtra("wrapped_pending_intent");
    boolean closeNotificationsPanel = intent.getBooleanExtra("close_notifications_panel", false);

    // A cancelled pending intent is only logged as a warning, so the removal and panel steps below
    // still run.
    if (pendingIntent != null)
    {
      try
      {
        pendingIntent.send();
      }
      catch (PendingIntent.CanceledException e)
      {
        if (Logger2.loggingEnabled)
          Logger2.logWithThrowable("NOTIFICATION", Log.WARN, "Error while sending system pending intent", e);
      }
    }

    // Message center related notification
    if((flags & 0x10) != 0)
    {
      // notificationId is null when the extra is absent; flags default to 0, so without the flags
      // extra this branch is skipped.
      NotificationHelper.getInstance().removeById(context, notificationId);
    }

    if(closeNotificationsPanel)
    {
      try
      {
        StatusBarService sbService = new StatusBarService();
        sbService.collapsePanels();
      }
      catch (RemoteException e)
      {
        if (Logger2.loggingEnabled)
          Logger2.logWithThrowable("NOTIFICATION", Log.INFO, "Could not close notifications panel", e);
      }
    }
  }
}
