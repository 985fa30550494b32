package com.bratavio.platform.license.backend;

import com.bratavio.core.AppController;

/** The licence facts the registration screen reads. */
public final class LicenseBackend {
    private LicenseBackend() {
    }

    /** The product key this install holds (empty or null while unregistered). */
    public static String getLicenseKey() {
        return AppController.getInstance().getProductKey();
    }
}
