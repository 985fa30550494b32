/*
 * Shows the registration flow in flContentFrame. It uses RegistrationFragment when the license key
 * is empty or required runtime permissions are missing, and otherwise the fragment
 * LicenseScreenSelector names. While the license is not activated, it enables RegistrationWatcher
 * and restarts the RegistrationSession. onDestroy disables the watcher and stops the session
 * unless activation happened. Once activated, onResume finishes with RESULT_OK, optionally
 * carrying an onboarding intent for the caller.
 */
package com.bratavio.platform.license.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;

import com.bratavio.mdrs.PermissionUtils;
import com.bratavio.mdrs.AppRes;
import com.bratavio.mdrs.LicenseScreenSelector;
import com.bratavio.mdrs.RegistrationWatcher;
import com.bratavio.mdrs.RegistrationSession;
import com.bratavio.mdrs.LicenseState;
import com.bratavio.mdrs.StringUtils;
import com.bratavio.mdrs.DeviceState;
import com.bratavio.platform.activities.PhoneActivity;
import com.bratavio.platform.activities.ScrOnBoardingVariantSelect;
import com.bratavio.platform.license.backend.LicenseBackend;
import com.bratavio.platform.license.ui.fragments.HomeFragment;
import com.bratavio.platform.license.ui.fragments.RegistrationFragment;

public class ScrRegistationHome extends PhoneActivity
{
    /**
     * Set in onCreate so that onResume acts only after onCreate has run in this instance.
     */
    private boolean created;
    /**
     * Chosen in onCreate only when the frame was empty, so it stays null after a restore and
     * onActivityResult then forwards nothing.
     */
    Fragment contentFragment;
    /**
     * When runtime permissions are required, both must be granted or RegistrationFragment is
     * shown.
     */
    protected static final String[] requiredPermissions;
    
    static {
        requiredPermissions = new String[] { "android.permission.READ_CONTACTS", "android.permission.READ_PHONE_STATE" };
    }
    
    public ScrRegistationHome() {
        this.created = false;
        this.contentFragment = null;
    }
    
    @Override
    protected void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        this.created = true;
        if (this.getSupportFragmentManager().findFragmentById(AppRes.Id.flContentFrame) == null) {
            final LicenseScreenSelector selector = LicenseScreenSelector.getInstance();
            // A null or empty license key forces RegistrationFragment whatever the permission
            // state.
            final boolean nullOrEmpty = StringUtils.isNullOrEmpty(LicenseBackend.getLicenseKey());
            if ((DeviceState.isRuntimePermissionRequired() && !PermissionUtils.hasPermissions(ScrRegistationHome.requiredPermissions)) || nullOrEmpty) {
                this.contentFragment = new RegistrationFragment();
            }
            else {
                // No select call comes first here, so whatever choice the selector currently holds
                // decides the fragment.
                final String fragmentName = selector.getScreenFragmentName();
                if (fragmentName == null) {
                    this.finish();
                    return;
                }
                this.contentFragment = Fragment.instantiate(this, fragmentName);
            }
            if (!com.bratavio.platform.PlatformContext.getInstance().getLicenseState().isActivated()) {
                RegistrationWatcher.setEnabled(true);
                // Pausing and then resuming the session restarts it for this screen.
                RegistrationSession.getInstance().pause();
                RegistrationSession.getInstance().resume();
                // Defaults to false when there is no intent or no report extra; an activated
                // license gives the fragment no arguments at all.
                boolean booleanExtra = false;
                if (this.getIntent() != null) {
                    booleanExtra = this.getIntent().getBooleanExtra("report", false);
                }
                final Bundle arguments = new Bundle();
                arguments.putBoolean("report", booleanExtra);
                this.contentFragment.setArguments(arguments);
            }
            this.showFragment(this.contentFragment);
        }
    }
    
    @Override
    protected void onResume() {
        super.onResume();
        // With a fragment present, the activity finishes only if that fragment asks to forward to
        // onboarding; with no fragment, it finishes with RESULT_OK at once. The cast assumes the
        // frame holds a HomeFragment.
        if (this.created && com.bratavio.platform.PlatformContext.getInstance().getLicenseState().isActivated()) {
            final Fragment fragment = this.getSupportFragmentManager().findFragmentById(AppRes.Id.flContentFrame);
            if (fragment != null) {
                if (((HomeFragment)fragment).shouldForwardToOnBoarding()) {
                    this.forwardToOnBoarding();
                    this.finish();
                }
            }
            else {
                this.setResult(-1);
                this.finish();
            }
        }
    }
    
    /**
     * Does not start onboarding itself: it places the onboarding intent under EXTRA_FORWARD_INTENT
     * in a RESULT_OK result for the caller to use.
     */
    private void forwardToOnBoarding() {
        final Intent intent = new Intent(this, ScrOnBoardingVariantSelect.class);
        intent.putExtra("SHOW_ACT_STATUS", true);
        final Intent intent2 = new Intent();
        intent2.putExtra("EXTRA_FORWARD_INTENT", intent);
        this.setResult(-1, intent2);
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
    public void onBackPressed() {
        final Fragment fragment = this.getSupportFragmentManager().findFragmentById(AppRes.Id.flContentFrame);
        if (fragment != null) {
            ((HomeFragment)fragment).handleBack();
        }
        else {
            super.onBackPressed();
        }
    }
    
    @Override
    public void onStop() {
        super.onStop();
        // Unlike the restore check, this runs on every stop, so a screen that DeviceState wants
        // closed ends as soon as it leaves the foreground.
        if (DeviceState.shouldCloseScreen(this)) {
            this.finish();
        }
    }
    
    @Override
    protected void onDestroy() {
        super.onDestroy();
        RegistrationWatcher.setEnabled(false);
        final LicenseState licenseState = com.bratavio.platform.PlatformContext.getInstance().getLicenseState();
        // A null license state counts as not activated, so the session is stopped; an activated
        // license leaves the session running.
        if (licenseState == null || !licenseState.isActivated()) {
            RegistrationSession.getInstance().stop();
        }
    }
    
    @Override
    protected void onActivityResult(final int n, final int n2, final Intent intent) {
        // Results reach only a RegistrationFragment created in this instance's onCreate, and super
        // is not called.
        if (this.contentFragment != null && this.contentFragment instanceof RegistrationFragment) {
            ((RegistrationFragment)this.contentFragment).handleActivityResult(n, n2, intent);
        }
    }
}
