package com.bratavio.platform.mobile.ui.upgradeToPremium;

import android.os.Bundle;

import com.bratavio.core.PinProtectedActivity;
import com.bratavio.platform.R;

/**
 * Hosts the upgrade screen (layout activity_upgrade) that NotificationReceiver opens when FeatureFlags.isDisabledF().
 */
public final class UpgradeActivity extends PinProtectedActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upgrade);
    }
}
