/*
 * Keeps a static flag of whether the current user runs in the foreground, updated from user
 * background and foreground broadcasts.
 */
package com.bratavio.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class UserSwitchReceiver extends BroadcastReceiver {

    /**
     * Starts true, so the user is treated as foreground until a background broadcast arrives.
     */
    public static boolean isUserForeground = true;

    public UserSwitchReceiver() {
        super();
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (!Logger2.loggingEnabled) {
        } else {
            // Logged only when Logger2 logging is on.
            Logger2.logMessage("SYSTEM_UTIL", 1, "QhUserSwitchReceiver:onReceive:action:" + action);
        }
        if (Intent.ACTION_USER_BACKGROUND.equals(action)) {
            isUserForeground = false;
            return;
        } else if (Intent.ACTION_USER_FOREGROUND.equals(action)) {
            isUserForeground = true;
            return;
        } else {
            // Any other action leaves the flag unchanged.
            return;
        }
    }

}
