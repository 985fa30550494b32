package com.bratavio.sdk.location;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.bratavio.core.Logger2;

class LowBatteryReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("CAT_LOCATION", 1, "LowBatteryReceiver.onReceive()");
        }
        // Battery checks apply only to the controller of the current continuous trace, reached
        // through the helper's observer.
        LocationSdkHelper.getContinuousFetcher().monitorBatteryPercentage();
    }
}
