/*
 * An invisible activity that clears AppLockController's overlay-shown flag and then finishes
 * immediately.
 */
package com.bratavio.platform.appaccess.ui.activities;

import android.app.Activity;
import android.os.Bundle;

import com.bratavio.core.Logger2;
import com.bratavio.platform.applock.settings.AppLockController;

public class ScrEmptyOverlayLockActivity extends Activity {
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("APP ACCESS", 1, "ScrEmptyOverlayLockActivity: onCreate()");
        }
        AppLockController.setOverlayShown(false);
        // Calling finish() inside onCreate makes Android skip start and resume and go straight to
        // onDestroy, so no window ever appears.
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("APP ACCESS", 1, "ScrEmptyOverlayLockActivity: onDestroy() finishing...");
        }
    }
}
