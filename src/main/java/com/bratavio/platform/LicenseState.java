package com.bratavio.platform;

import com.bratavio.core.AppController;
import com.bratavio.core.UiUtil;
import com.bratavio.core.device.DeviceState;
import com.bratavio.mdrs.ActivationInfo;
import com.bratavio.platform.mobile.libservice.LibraryHolder;

/**
 * Licence facts of this build that the legacy phone screens branch on.
 */
public final class LicenseState {
    private LicenseState() {
    }

    /** True when this install offers the premium (pro) upgrade, as the library's premium options say. */
    public static boolean isProEnabled() {
        return LibraryHolder.getLibrary().getPremiumOptions().isEnabled();
    }

    /** The install holds a licence (registered), whether or not it has expired. */
    public static boolean isRegistered() {
        return DeviceState.getInstance().isRegistered();
    }

    public static boolean isTrial() {
        return AppController.getInstance().getSettings() != null && AppController.getInstance().getSettings().isTrialLicense();
    }

    /** A paid (purchased) licence is active. */
    public static boolean isPaid() {
        return UiUtil.isPaid();
    }

    /** A licensed install whose licence has not expired. */
    public static boolean isValid() {
        ActivationInfo info = AppController.getInstance().getActivationInfo();
        return info != null && info.isValid();
    }

    public static boolean isActive() {
        return isValid();
    }

    /** The premium (pro) edition is in force: the library's premium subscription, not expired. */
    /** A copy the licence check found pirated. */
    public static boolean isRestricted() {
        ActivationInfo info = AppController.getInstance().getActivationInfo();
        return info != null && info.isRestricted();
    }

    public static boolean isPro() {
        ActivationInfo info = AppController.getInstance().getActivationInfo();
        return info != null && info.isPremium() && !info.isPremiumExpired();
    }

    /** The splash's pro edition check under the older name. */
    public static boolean isTsEdition() {
        return isPro();
    }
}
