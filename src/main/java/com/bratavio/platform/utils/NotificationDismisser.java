package com.bratavio.platform.utils;

import android.app.NotificationManager;
import android.content.Context;

import com.bratavio.core.StringIds4;
import com.bratavio.platform.notifications.QuickSettingsState;

/**
 * Removes the quick-settings notification (its id is the integer resource
 * quicksettings_notification) and forgets it and its views. The close button, the only caller,
 * passes false.
 */
public class NotificationDismisser {
    public void dismiss(boolean unused) {
        QuickSettingsState state = QuickSettingsState.getInstance();
        NotificationManager manager = (NotificationManager) state.context.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.cancel(state.context.getResources().getInteger(StringIds4.quicksettings_notification));
        state.notification = null;
        state.remoteViews = null;
    }
}
