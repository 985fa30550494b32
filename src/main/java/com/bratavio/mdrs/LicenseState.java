package com.bratavio.mdrs;

import com.bratavio.core.AppController;
import com.bratavio.core.PackageConfig;
import com.bratavio.core.ScanModel;
import com.bratavio.platform.Main;

/**
 * The licence steps the legacy launcher (ScrPhoneLauncher) routes by, read from the stored
 * agreement flag and the licence settings AppController holds.
 */
public class LicenseState {

    /** The user accepted the licence agreement (the flag ScrAgreement's acceptance stores). */
    public boolean isAgreementAccepted() {
        return Main.isPreferenceSet("PREF_LICENSE_AGREED");
    }

    /** The install is registered with a licence. */
    public boolean isActivated() {
        ScanModel settings = AppController.getInstance().getSettings();
        return settings != null && settings.isLicensed();
    }

    /** A paid licence in force opens the dashboard straight away. */
    public boolean shouldOpenDashboard() {
        return com.bratavio.platform.LicenseState.isPaid() && com.bratavio.platform.LicenseState.isValid();
    }

    /** The app was upgraded from an older version whose upgrade steps have not run yet. */
    public boolean isUpgradeRequired() {
        return PackageConfig.isUpgrade();
    }

    /** The licence has expired: it must be renewed before the dashboard opens. */
    public boolean isForceRenewRequired() {
        ScanModel settings = AppController.getInstance().getSettings();
        return settings != null && settings.getApplicationExpired();
    }

    /** The licence has expired (the stored expiry flag). */
    public boolean isExpired() {
        return isForceRenewRequired();
    }

    /** The licence ends within 30 days (status flag 2). */
    public boolean isExpiringSoon() {
        return (com.bratavio.core.FeatureCheck.getStatusFlags() & 2L) != 0;
    }

    /** The licence ends today (status flag 0x1000): it is due for renewal. */
    public boolean isRenewalDue() {
        return (com.bratavio.core.FeatureCheck.getStatusFlags() & 0x1000L) != 0;
    }
}
