/*
 * Shows UninstallFragment, adding it only when there is no saved state, so a recreated activity
 * keeps the fragment restored by the fragment manager instead of adding a second one.
 */
package com.bratavio.platform.license.ui.activities;

import android.os.Bundle;
import androidx.fragment.app.Fragment;

import com.bratavio.platform.activities.PhoneActivity;
import com.bratavio.platform.license.ui.fragments.UninstallFragment;

public class ScrUninstallApplication extends PhoneActivity
{
    @Override
    protected void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        if (bundle == null) {
            this.showFragment(Fragment.instantiate(this, UninstallFragment.class.getName()));
        }
    }
}
