package com.bratavio.platform;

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
}
