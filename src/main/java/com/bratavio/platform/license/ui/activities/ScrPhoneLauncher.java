/*
 * Routes the user to the screen the license state calls for: device setup, permission request,
 * license agreement, registration, upgrade, forced renewal or the dashboard. onCreate runs the
 * routing unless hasPendingResult reports true. Each screen started for a result returns to
 * onActivityResult, which reruns the same routing on success and otherwise finishes the launcher.
 * Branches that open the dashboard also finish the launcher, so it stays on the back stack only
 * while a child screen is open.
 */
package com.bratavio.platform.license.ui.activities;

import android.content.Intent;
import android.os.Bundle;

import com.bratavio.mdrs.DeviceSetupScreen;
import com.bratavio.mdrs.PermissionRequestScreen;
import com.bratavio.mdrs.LicenseState;
import com.bratavio.mdrs.LaunchInterceptor;
import com.bratavio.mdrs.DeviceState;
import com.bratavio.platform.activities.PhoneActivity;
import com.bratavio.platform.activities.ScrPhoneDashboardHome;
import com.bratavio.platform.utils.ResourceUtils;
import com.bratavio.platform.utils.PermissionKeys;

public class ScrPhoneLauncher extends PhoneActivity
{
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // hasPendingResult returns an Object, and null counts as false, so routing is skipped only
        // when it is exactly Boolean true.
        final Object hasPendingResult = this.hasPendingResult();
        if (hasPendingResult == null || !(boolean)hasPendingResult) {
            this.launchByLicenseState(this.getIntent().getExtras());
        }
    }

    @Override
    public Object isStartupCheckSkipped() {
        return true;
    }

    @Override
    public void onBackPressed() {
        this.finish();
    }

    @Override
    protected void onActivityResult(final int n, final int n2, final Intent intent) {
        // -1 is Activity.RESULT_OK. The request code is ignored, so results for request 0 and
        // request 100 both rerun the routing. A result with no Intent routes with null extras,
        // which makes the final dashboard branch set showtutorialifneeded.
        if (n2 == -1) {
            this.launchByLicenseState((intent == null) ? null : intent.getExtras());
        }
        else {
            this.finish();
        }
    }

    @Override
    protected void onSaveInstanceState(final Bundle bundle) {
        super.onSaveInstanceState(bundle);
        // Marker that lets onRestoreInstanceState tell a real restore from an empty bundle.
        bundle.putBoolean("savedInstance", true);
    }

    @Override
    protected void onRestoreInstanceState(final Bundle bundle) {
        super.onRestoreInstanceState(bundle);
        // Closes only a restored instance for which DeviceState asks the screen to close; the
        // isFinishing check avoids a second finish call.
        if (bundle.getBoolean("savedInstance", false) && DeviceState.shouldCloseScreen(this) && !this.isFinishing()) {
            this.finish();
        }
    }

    private void launchByLicenseState(final Bundle bundle) {
        final LicenseState licenseState = com.bratavio.platform.PlatformContext.getInstance().getLicenseState();
        // With no license state there is nothing to route on, so the launcher closes.
        if (licenseState == null) {
            this.finish();
            return;
        }
        // When the interceptor takes over, the launcher stays open and starts nothing itself.
        if (LaunchInterceptor.isIntercepted(this)) {
            return;
        }
        if (!DeviceState.isDeviceReady(this)) {
            this.showPendingScreen(new DeviceSetupScreen());
        }
        else {
            if (!licenseState.isAgreementAccepted()) {
                final String[] stringArray = ResourceUtils.getStringArray(PermissionKeys.FIRST_GROUP);
                final String[] stringArray2 = ResourceUtils.getStringArray(PermissionKeys.SECOND_GROUP);
                final String[] stringArray3 = ResourceUtils.getStringArray(PermissionKeys.THIRD_GROUP);
                final String[] stringArray4 = ResourceUtils.getStringArray(PermissionKeys.FOURTH_GROUP);
                final String[] stringArray5 = ResourceUtils.getStringArray(PermissionKeys.FIFTH_GROUP);
                // The agreement screen opens only when all five permission groups resolve to null;
                // if any group exists, the permission request screen is shown first.
                if (stringArray == null && stringArray2 == null && stringArray3 == null && stringArray4 == null && stringArray5 == null) {
                    final Intent intent = new Intent(this, ScrLicenseAgreement.class);
                    // 536870912 is FLAG_ACTIVITY_SINGLE_TOP, so an agreement screen already on top
                    // is reused rather than stacked.
                    intent.addFlags(536870912);
                    this.startActivityForResult(intent, 0);
                }
                else {
                    this.showPendingScreen(new PermissionRequestScreen());
                }
            }
            else if (!licenseState.isActivated()) {
                final Intent intent2 = new Intent(this, ScrRegistationHome.class);
                intent2.addFlags(536870912);
                // 131072 is FLAG_ACTIVITY_REORDER_TO_FRONT, which brings an existing registration
                // screen forward. The report flag comes from the launcher's own intent, not the
                // bundle argument, and defaults to false.
                intent2.addFlags(131072);
                intent2.putExtra("report", this.getIntent().getBooleanExtra("report", false));
                this.startActivityForResult(intent2, 0);
            }
            else if (licenseState.shouldOpenDashboard()) {
                final Intent intent3 = new Intent(this, ScrPhoneDashboardHome.class);
                // 67108864 is FLAG_ACTIVITY_CLEAR_TOP, so activities above an existing dashboard
                // are cleared before the launcher finishes.
                intent3.addFlags(67108864);
                this.startActivity(intent3);
                this.finish();
            }
            else if (licenseState.isUpgradeRequired()) {
                this.startActivityForResult(new Intent(this, ScrUpgradeApp.class), 0);
            }
            else if (licenseState.isForceRenewRequired()) {
                final Intent intent4 = new Intent(this, ScrRegistrationRenewal.class);
                intent4.addFlags(536870912);
                intent4.putExtra("isForceRenew", true);
                // Request code 100 differs from the 0 used elsewhere, but onActivityResult treats
                // both the same.
                this.startActivityForResult(intent4, 100);
            }
            else {
                final Intent intent5 = new Intent(this, ScrPhoneDashboardHome.class);
                // Extras from the launch intent, or from a returned result, are forwarded as
                // given; only when there are none is showtutorialifneeded set to true.
                if (bundle != null) {
                    intent5.putExtras(bundle);
                }
                else {
                    intent5.putExtra("showtutorialifneeded", true);
                }
                intent5.addFlags(67108864);
                this.startActivity(intent5);
                this.finish();
            }
        }
    }
}
