package com.bratavio.core;

import android.text.format.DateUtils;

import com.bratavio.core.device.DeviceState;

/**
 * The status flags of this install that the dashboard status is resolved from (see
 * DashboardStatusHelper.resolveStatus): 0x8000 restricted copy, 0x100 pirated, 128 not registered,
 * 8 trial, 4 expired, 0x1000 expires today, 2 expires within 30 days.
 */
public final class FeatureCheck {
    private FeatureCheck() {
    }

    public static long getStatusFlags() {
        long flags = 0;
        if (DeviceState.getInstance().isRestricted()) {
            flags |= 0x8000L;
        }
        if (LicenseHelper2.isLicensePirated()) {
            flags |= 0x100L;
        }
        ScanModel settings = AppController.getInstance().getSettings();
        if (settings == null || !settings.isLicensed()) {
            return flags | 128L;
        }
        if (settings.isTrialLicense()) {
            flags |= 8L;
        }
        if (settings.getApplicationExpired()) {
            return flags | 4L;
        }
        long left = settings.getLicenseExpiryDate() - System.currentTimeMillis();
        if (settings.getLicenseExpiryDate() > 0 && left >= 0) {
            if (DateUtils.isToday(settings.getLicenseExpiryDate())) {
                flags |= 0x1000L;
            } else if (left <= 30 * DateUtils.DAY_IN_MILLIS) {
                flags |= 2L;
            }
        }
        return flags;
    }
}
