/*
 * Hosts the premium screen as a fragment in flContentFrame, using the class name
 * LicenseScreenSelector gives after selectPremiumScreen. Activity results and back presses are
 * passed on to that fragment, so it drives the flow.
 */
package com.bratavio.platform.license.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;

import com.bratavio.mdrs.AppRes;
import com.bratavio.mdrs.LicenseScreenSelector;
import com.bratavio.platform.activities.PhoneActivity;
import com.bratavio.platform.license.ui.fragments.HomeFragment;

public class ScrPremiumHome extends PhoneActivity
{
    @Override
    public void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        // A fragment already in the frame means one was restored, so no second one is created.
        if (this.getSupportFragmentManager().findFragmentById(AppRes.Id.flContentFrame) == null) {
            final LicenseScreenSelector selector = LicenseScreenSelector.getInstance();
            // selectPremiumScreen must run before getScreenFragmentName; a null name closes the
            // activity.
            selector.selectPremiumScreen();
            final String fragmentName = selector.getScreenFragmentName();
            if (fragmentName == null) {
                this.finish();
                return;
            }
            final Fragment fragment = Fragment.instantiate(this, fragmentName);
            // The launch extras become the fragment's arguments unchanged.
            fragment.setArguments(this.getIntent().getExtras());
            this.showFragment(fragment);
        }
    }

    @Override
    protected void onActivityResult(final int n, final int n2, final Intent intent) {
        super.onActivityResult(n, n2, intent);
        final Fragment fragment = this.getSupportFragmentManager().findFragmentById(AppRes.Id.flContentFrame);
        if (fragment != null) {
            fragment.onActivityResult(n, n2, intent);
        }
    }

    @Override
    public void onBackPressed() {
        final Fragment fragment = this.getSupportFragmentManager().findFragmentById(AppRes.Id.flContentFrame);
        // Only a HomeFragment gets handleBack; any other fragment falls back to default back
        // handling.
        if (fragment != null && fragment instanceof HomeFragment) {
            ((HomeFragment)fragment).handleBack();
        }
        else {
            super.onBackPressed();
        }
    }
}
