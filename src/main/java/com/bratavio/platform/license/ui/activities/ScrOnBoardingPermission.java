/*
 * Hosts one fragment whose class name and arguments come in as intent extras, and logs any failure
 * instead of crashing.
 */
package com.bratavio.platform.license.ui.activities;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.bratavio.core.Logger2;
import com.bratavio.platform.activities.PhoneActivity;

public class ScrOnBoardingPermission extends PhoneActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getIntent().getExtras();
        // A missing extras bundle is replaced with an empty one so the argument lookup below can
        // still run.
        if (bundle == null) {
            bundle = new Bundle();
        }

        try {
            String fragmentClass = getIntent().getExtras().getString("fragmentclass");
            Bundle fragmentArguments = bundle.getBundle("fragmentarguments");
            Fragment fragment = null;
            // The fragment is instantiated only when hasFragment returns false.
            if (!hasFragment()) {
                fragment = Fragment.instantiate(this, fragmentClass, fragmentArguments);
                setContentFragment(fragment);
            }
            setContentFragment(fragment);
        } catch (Exception e) {
            // Only the exception's cause is logged, at level 5, and only when logging is enabled.
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("DASHBOARD_UI", 5, String.valueOf(e.getCause()));
            }
        }
    }
}
