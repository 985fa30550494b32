package com.bratavio.platform.permissionmanager.ui.activities;

import android.os.Bundle;
import androidx.fragment.app.Fragment;

import com.bratavio.core.Logger2;
import com.bratavio.platform.activities.PhoneActivity;

public class ScrPermissionWizard extends PhoneActivity {
    /**
     * Create this activity and show the fragment named in the intent extras.
     *
     * @param savedInstanceState The previous state data in case this activity is
     *                           being recreated after being destroyed.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (!isFinishing()) {
            try {
                Fragment fragment;
                fragment = Fragment.instantiate(this, getIntent().getExtras().getString("fragmentclass"));
                fragment.setArguments(getIntent().getBundleExtra("fragmentarguments"));

                if (!isFinishing()) {
                    setContentFragment(fragment);
                }
            } catch (Exception ex) {
                if (Logger2.loggingEnabled) {
                    Logger2.logWithThrowable("PERMISSION", 5, "ScrPermissionWizard: ", ex);
                }
            }
        }
    }
}
