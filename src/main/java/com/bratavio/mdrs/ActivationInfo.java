package com.bratavio.mdrs;

import com.bratavio.core.LicenseHelper2;
import com.bratavio.core.ScanModel;
import com.bratavio.platform.mobile.libservice.LibraryHolder;

/**
 * The licence of this install as the legacy phone screens see it, read once from the licence
 * settings AppController holds (AppController.getActivationInfo), so an older copy can be compared
 * with the current one.
 */
public class ActivationInfo {
    private final boolean licensed;
    private final boolean expired;
    private final boolean premium;
    private final boolean premiumExpired;
    private final boolean restricted;
    private final int productType;

    public ActivationInfo(ScanModel settings) {
        this.licensed = settings.isLicensed();
        this.expired = settings.getApplicationExpired();
        this.premium = LibraryHolder.getLibrary().getSubscription().isPremium();
        this.premiumExpired = LicenseHelper2.isLicenseExpired();
        this.restricted = settings.isLocked();
        // The edition letter as the registration code numbers it: M 1, N 2, P 3 ... U 8, K 15, V 16.
        char symbol = settings.getSymbol();
        int index = "MNPQRSTU".indexOf(symbol);
        this.productType = index >= 0 ? index + 1 : symbol == 'K' ? 15 : symbol == 'V' ? 16 : -1;
    }

    /** A licensed install whose licence has not expired. */
    public boolean isValid() {
        return this.licensed && !this.expired;
    }

    /** The install has been activated with a licence, whether or not it has expired since. */
    public boolean isActivated() {
        return this.licensed;
    }

    public boolean isLicensed() {
        return this.licensed;
    }

    public boolean isActive() {
        return this.licensed;
    }

    public boolean isExpired() {
        return this.expired;
    }

    /** The edition's number (1 the basic mobile edition); -1 for an unknown edition letter. */
    public int getProductType() {
        return this.productType;
    }

    public boolean isPremium() {
        return this.premium;
    }

    public boolean isPremiumExpired() {
        return this.premiumExpired;
    }

    /** A copy the licence check found pirated: its screens refuse the menu and its pages. */
    public boolean isRestricted() {
        return this.restricted;
    }
}
