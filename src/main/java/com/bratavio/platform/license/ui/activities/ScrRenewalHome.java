/*
 * Shows the same selector-chosen renewal fragment inside a menu activity. Unlike
 * ScrRegistrationRenewal, it builds a new fragment on every recreation. When opened from the
 * dashboard, it closes with RESULT_OK on resume once the license is no longer renewal-due,
 * expiring soon or expired.
 */
package com.bratavio.platform.license.ui.activities;

import android.os.Bundle;
import androidx.fragment.app.Fragment;

import com.bratavio.mdrs.AppRes;
import com.bratavio.mdrs.LicenseScreenSelector;
import com.bratavio.mdrs.DeviceState;
import com.bratavio.platform.activities.PhoneMenuActivity;
import com.bratavio.platform.license.ui.fragments.HomeFragment;

public class ScrRenewalHome extends PhoneMenuActivity
{
    private Fragment renewalFragment;
    private Fragment currentFragment;
    /**
     * Read from the isFromDashboard extra; stays false when there are no extras or the key is
     * absent.
     */
    private boolean fromDashboard;
    
    public ScrRenewalHome() {
        this.fromDashboard = false;
    }
    
    @Override
    protected void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        final Bundle extras = this.getIntent().getExtras();
        if (extras != null) {
            this.fromDashboard = extras.getBoolean("isFromDashboard");
        }
        this.currentFragment = this.getSupportFragmentManager().findFragmentById(AppRes.Id.flContentFrame);
        // A non-null saved state also leads here, so after recreation a new fragment is built and
        // passed to showFragment even though one was restored.
        if (this.currentFragment == null || bundle != null) {
            final LicenseScreenSelector selector = LicenseScreenSelector.getInstance();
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
    protected void onResume() {
        super.onResume();
        // All three checks must be false. For example, if the user opened this from the dashboard
        // and renewed, so isRenewalDue, isExpiringSoon and isExpired all return false, the next
        // resume finishes with RESULT_OK. This also fires on the first resume if nothing was due.
        if (this.fromDashboard && !com.bratavio.platform.PlatformContext.getInstance().getLicenseState().isRenewalDue() && !com.bratavio.platform.PlatformContext.getInstance().getLicenseState().isExpiringSoon() && !com.bratavio.platform.PlatformContext.getInstance().getLicenseState().isExpired()) {
            this.setResult(-1);
            this.finish();
        }
    }
    
    @Override
    public void onBackPressed() {
        final Fragment fragment = this.getSupportFragmentManager().findFragmentById(AppRes.Id.flContentFrame);
        // The cast assumes the frame holds a HomeFragment.
        if (fragment != null) {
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
        this.renewalFragment = null;
        this.currentFragment = null;
    }
}
