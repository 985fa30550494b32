package com.bratavio.platform.appaccess.ui.activities;

import android.app.Activity;
import android.os.Bundle;

import com.bratavio.mdrs.DebugLog;
import com.bratavio.mdrs.OverlayLockHelper;

public class ScrEmptyOverlayLockActivity extends Activity {
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (DebugLog.enabled) {
            DebugLog.log("APP ACCESS", 1, "ScrEmptyOverlayLockActivity: onCreate()");
        }
        OverlayLockHelper.handleOverlayLock();
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (DebugLog.enabled) {
            DebugLog.log("APP ACCESS", 1, "ScrEmptyOverlayLockActivity: onDestroy() finishing...");
        }
    }
}
