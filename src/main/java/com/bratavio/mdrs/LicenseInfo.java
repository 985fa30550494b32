package com.bratavio.mdrs;

import com.bratavio.core.LicenseHelper2;
import com.bratavio.core.ScanModel;

/** The licence of this install as the phone dashboard's feature checks read it. */
public class LicenseInfo {
    private final boolean licensed;
    private final boolean expired;

    public LicenseInfo(ScanModel settings) {
        this.licensed = settings.isLicensed();
        this.expired = settings.getApplicationExpired();
    }

    public boolean isLicensed() {
        return licensed;
    }

    public boolean isExpired() {
        return expired;
    }

    /** A licensed install whose renewal (premium) licence has run out and waits to be renewed. */
    public boolean isPendingRenewal() {
        return licensed && LicenseHelper2.isLicenseExpired();
    }
}
