/*
 * Reacts to two system broadcasts by steering the ring service instance: unlocking the device
 * stops the ring, and turning the screen off initialises its media session. Other actions are
 * ignored, and nothing happens when no service instance exists.
 */
package com.bratavio.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import com.bratavio.platform.antitheft.backend.RingService;
import kotlin.jvm.internal.Intrinsics;

public final class ScreenStateReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("CAT_ALARM_UI", 3, "onReceive : ");
        }
        // This throws on a null intent before its action is read.
        Intrinsics.checkNotNull(intent);
        if (Intrinsics.areEqual(intent.getAction(), "android.intent.action.USER_PRESENT")) {
            RingService.Companion companion = RingService.Companion;
            RingService ringServiceInstance = companion.getInstance();
            if (ringServiceInstance != null) {
                ringServiceInstance.stopRing();
                return;
            }
            return;
        }
        if (Intrinsics.areEqual(intent.getAction(), "android.intent.action.SCREEN_OFF")) {
            RingService ringServiceInstance = RingService.Companion.getInstance();
            if (ringServiceInstance != null) {
                ringServiceInstance.initMediaSession();
            }
        }
    }
}
