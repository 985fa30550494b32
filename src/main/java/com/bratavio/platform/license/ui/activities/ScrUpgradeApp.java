/*
 * Shows UpgradeFragment unless isUpgradeComplete reports true. Any exception thrown while checking
 * or showing is caught and, when Logger2 logging is on, logged at level 5 under DASHBOARD_UI. The
 * activity stays open either way.
 */
package com.bratavio.platform.license.ui.activities;

import android.os.Bundle;
import androidx.fragment.app.Fragment;

import com.bratavio.core.Logger2;
import com.bratavio.platform.activities.PhoneActivity;
import com.bratavio.platform.license.ui.fragments.UpgradeFragment;

public class ScrUpgradeApp extends PhoneActivity
{
    @Override
    public void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        try {
            if (!this.isUpgradeComplete()) {
                this.showFragment(Fragment.instantiate(this, UpgradeFragment.class.getName()));
            }
        }
        catch (Exception ex) {
            if (Logger2.loggingEnabled) {
                // Only the exception's cause is logged, so an exception with no cause logs the
                // text "null".
                Logger2.logMessage("DASHBOARD_UI", 5, String.valueOf(ex.getCause()));
            }
        }
    }
}
