package com.bratavio.platform.components.activities;

import android.content.Context;

import com.bratavio.core.FeatureCheck;
import com.bratavio.core.LicenseManager;

/**
 * The activation choices ScrActivationHome offers for this install's licence state (its status
 * flags, FeatureCheck: 128 not registered, 4 expired, 8 trial): 0 a product key, 1 a renewal, 2 a
 * free trial, 3 the second step of a registration under way, 4 a Play-Store activation, 5 a
 * Play-Store renewal. licenseType 1 is a trial licence, which is not renewed but bought anew.
 */
class ActivationState {
    final boolean[] enabledOptions = new boolean[6];
    final int licenseType;

    ActivationState(Context context) {
        long status = FeatureCheck.getStatusFlags();
        boolean activated = (status & 128L) == 0;
        boolean trial = (status & 8L) != 0;
        licenseType = trial ? 1 : 0;
        enabledOptions[0] = !activated || trial || (status & 4L) != 0;
        enabledOptions[1] = activated;
        enabledOptions[2] = !activated;
        enabledOptions[3] = LicenseManager.getInstance().getRegInProgress() != 0;
    }
}
