package com.bratavio.platform.mobile.ui.upgradeToPremium;

import android.os.Bundle;

import com.bratavio.core.PinProtectedActivity;
import com.bratavio.platform.R;

/**
 * Hosts the upgrade-to-premium screen (layout activity_upgrade_to_premium), opened from the expiry notification and the scan results.
 */
public final class UpgradeToPremiumActivity extends PinProtectedActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upgrade_to_premium);
    }
}
