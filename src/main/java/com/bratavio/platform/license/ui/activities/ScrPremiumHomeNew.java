/*
 * Hosts a premium screen fragment, chosen by LicenseScreenSelector, in the flContentFrame
 * container and passes the intent's extras to it as arguments. Activity results are forwarded to
 * whichever fragment currently sits in that container.
 */
package com.bratavio.platform.license.ui.activities;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.bratavio.mdrs.AppRes;
import com.bratavio.mdrs.LicenseScreenSelector;
import com.bratavio.platform.activities.PhoneMenuActivity;

public class ScrPremiumHomeNew extends PhoneMenuActivity {

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Looked up on each result rather than cached, so a fragment restored after recreation
        // still receives it.
        Fragment frag = this.getSupportFragmentManager().findFragmentById(AppRes.Id.flContentFrame);
        if (frag != null) {
            frag.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onCreate(Bundle paramBundle) {
        super.onCreate(paramBundle);
        Fragment fragment = getSupportFragmentManager().findFragmentById(AppRes.Id.flContentFrame);
        // A non-null fragment here was restored from saved state, so no new one is selected or
        // added.
        if (fragment == null) {
            LicenseScreenSelector fragmentResolver = LicenseScreenSelector.getInstance();
            fragmentResolver.selectPremiumScreen();
            String fragmentToBeloaded = fragmentResolver.getScreenFragmentName();
            // A null name means no screen was selected, so the activity closes at once with
            // nothing shown.
            if (fragmentToBeloaded == null) {
                finish();
                return;
            }
            fragment = Fragment.instantiate(this, fragmentToBeloaded);
            // The intent's extras are handed to the fragment as they are, and may be null.
            fragment.setArguments(getIntent().getExtras());
            showFragment(fragment);

        }
    }
}
