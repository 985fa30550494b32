package com.bratavio.mdrs;

import com.bratavio.platform.LicenseState;

/** The licence gate of the paid features: they are allowed only with a valid licence. */
public final class FeatureGate {

    public boolean isFeatureAllowed(int feature) {
        return LicenseState.isValid();
    }
}
