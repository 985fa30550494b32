/*
 * Shows the renewal fragment that LicenseScreenSelector names after selectRenewalScreen, passing
 * the launch extras (such as isForceRenew from the launcher) as its arguments. A fragment restored
 * into flContentFrame is kept instead of being rebuilt, and back presses go to it when it is a
 * HomeFragment. A restored instance closes itself when DeviceState asks the screen to close.
 */
package com.bratavio.platform.license.ui.activities;

import android.os.Bundle;
import androidx.fragment.app.Fragment;

import com.bratavio.mdrs.AppRes;
import com.bratavio.mdrs.LicenseScreenSelector;
import com.bratavio.mdrs.DeviceState;
import com.bratavio.platform.activities.PhoneActivity;
import com.bratavio.platform.license.ui.fragments.HomeFragment;

public class ScrRegistrationRenewal extends PhoneActivity
{
    private Fragment renewalFragment;
    private Fragment currentFragment;
    
    @Override
    protected void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        // The returned extras are discarded; they are read again when the fragment arguments are
        // set.
        this.getIntent().getExtras();
        // Holds the restored fragment, if any. It decides whether to build a new one and is
        // otherwise only cleared in onDestroy.
        this.currentFragment = this.getSupportFragmentManager().findFragmentById(AppRes.Id.flContentFrame);
        if (this.currentFragment == null) {
            final LicenseScreenSelector selector = LicenseScreenSelector.getInstance();
            // Must run before getScreenFragmentName; a null name finishes the activity.
            selector.selectRenewalScreen();
            final String fragmentName = selector.getScreenFragmentName();
            if (fragmentName == null) {
                this.finish();
                return;
            }
            this.renewalFragment = Fragment.instantiate(this, fragmentName);
            this.renewalFragment.setArguments(this.getIntent().getExtras());
            this.showFragment(this.renewalFragment);
        }
    }
    
    @Override
    public void onBackPressed() {
        final Fragment fragment = this.getSupportFragmentManager().findFragmentById(AppRes.Id.flContentFrame);
        if (fragment != null && fragment instanceof HomeFragment) {
            ((HomeFragment)fragment).handleBack();
        }
        else {
            super.onBackPressed();
        }
    }
    
    @Override
    protected void onSaveInstanceState(final Bundle bundle) {
        super.onSaveInstanceState(bundle);
        bundle.putBoolean("savedInstance", true);
    }
    
    @Override
    protected void onRestoreInstanceState(final Bundle bundle) {
        super.onRestoreInstanceState(bundle);
        if (bundle.getBoolean("savedInstance", false) && DeviceState.shouldCloseScreen(this) && !this.isFinishing()) {
            this.finish();
        }
    }
    
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the fragment references so they are not held past destruction.
        this.renewalFragment = null;
        this.currentFragment = null;
    }
}
