package com.bratavio.core.device;

import android.content.pm.PackageManager;

import com.bratavio.core.AppController;
import com.bratavio.mdrs.ActivationInfo;

/** The licence state of this install as the legacy phone screens ask for it. */
public final class DeviceState {
    private static final DeviceState INSTANCE = new DeviceState();

    private DeviceState() {
    }

    public static DeviceState getInstance() {
        return INSTANCE;
    }

    /** A copy the licence check found pirated. */
    public boolean isRestricted() {
        ActivationInfo info = AppController.getInstance().getActivationInfo();
        return info != null && info.isRestricted();
    }

    /** The install holds a licence (registered), whether or not it has expired. */
    public boolean isRegistered() {
        return AppController.getInstance().getSettings() != null && AppController.getInstance().getSettings().isLicensed();
    }

    /** The install is registered (its status flags lack 128, not registered). */
    public static boolean isActivated() {
        return (com.bratavio.core.FeatureCheck.getStatusFlags() & 128L) == 0;
    }

    /** The licence has expired (status flag 4). */
    public static boolean isExpired() {
        return (com.bratavio.core.FeatureCheck.getStatusFlags() & 4L) != 0;
    }

    /** The licence lets this legacy feature's service module run (the reports menu's rows). */
    public static boolean isFeatureEnabled(int feature) {
        return AppController.getInstance().isServiceEnabled(feature);
    }

    /** The product edition's letter (getSymbol: 'M' basic, 'N' advanced ...). */
    public char getPlatformCode() {
        return AppController.getInstance().getSettings().getSymbol();
    }

    public char getProductType() {
        return getPlatformCode();
    }

    /**
     * Whether this device can run a legacy feature (2 anti-theft, 3 and 5 SMS, 4 call blocking,
     * 6 and 10 scan, 7 backup, 8 web security, 9 firewall): the SMS and call features need
     * telephony, the firewall (root packet filtering) runs on none, the others run everywhere.
     */
    public static boolean isFeatureSupported(int feature) {
        if (feature == 9) {
            return false;
        }
        if (feature == 3 || feature == 4 || feature == 5) {
            return AppController.getAppContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_TELEPHONY);
        }
        return true;
    }
}
