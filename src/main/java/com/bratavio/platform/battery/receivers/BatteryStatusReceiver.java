package com.bratavio.platform.battery.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.bratavio.core.BatteryController;

/**
 * Registered by BatteryService while the battery module runs: hands battery level and power
 * plug events to BatteryController.
 */
public class BatteryStatusReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null || intent.getAction() == null) {
            return;
        }
        switch (intent.getAction()) {
            case Intent.ACTION_BATTERY_CHANGED:
                BatteryController.processBatteryChange(intent);
                break;
            case Intent.ACTION_POWER_CONNECTED:
                BatteryController.processPowerConnect();
                break;
            case Intent.ACTION_POWER_DISCONNECTED:
                BatteryController.processPowerDisconnect();
                break;
            default:
                break;
        }
    }
}
