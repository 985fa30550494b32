package com.bratavio.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.bratavio.platform.permissionmanager.backend.PermissionController;

/**
 * PermissionService's receiver for the data saver (background data restriction) and the
 * notification-policy (Do Not Disturb) access changes: each makes PermissionController re-check
 * that setting.
 */
public final class PolicyChangeReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent == null ? null : intent.getAction();
        if ("android.net.conn.RESTRICT_BACKGROUND_CHANGED".equals(action)) {
            PermissionController.Companion.onDataSaverChanged();
        } else if ("android.app.action.NOTIFICATION_POLICY_ACCESS_GRANTED_CHANGED".equals(action)) {
            PermissionController.Companion.onDndChanged();
        }
    }
}
