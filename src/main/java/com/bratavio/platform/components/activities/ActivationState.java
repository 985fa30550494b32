package com.bratavio.platform.components.activities;

import android.content.Context;

import com.bratavio.core.LicenseManager;
import com.bratavio.core.ScanFlagStore;

/**
 * The activation choices ScrActivationHome offers for this install's licence state (the status
 * word's bits 0x1 activated, 0x4 expired, 0x8 trial): 0 a product key, 1 a renewal, 2 a free
 * trial, 3 the second step of a registration under way, 4 a Play-Store activation, 5 a Play-Store
 * renewal. licenseType 1 is a trial licence, which is not renewed but bought anew.
 */
class ActivationState {
    final boolean[] enabledOptions = new boolean[6];
    final int licenseType;

    ActivationState(Context context) {
        boolean activated = ScanFlagStore.isSet(1L);
        boolean trial = ScanFlagStore.isSet(8L);
        licenseType = trial ? 1 : 0;
        enabledOptions[0] = !activated || trial || ScanFlagStore.isSet(4L);
        enabledOptions[1] = activated;
        enabledOptions[2] = !activated;
        enabledOptions[3] = LicenseManager.getInstance().getRegInProgress() != 0;
    }
}
