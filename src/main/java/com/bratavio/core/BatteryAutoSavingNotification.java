package com.bratavio.core;

import android.app.PendingIntent;
import android.content.Context;

public final class BatteryAutoSavingNotification extends AbstractNotification implements DashboardCard {
    /**
     * Both intent getters in this class return null.
     */
    @Override
    public PendingIntent getContentIntent(Context context) {
        return null;
    }

    /**
     * Identified by the fixed string below. The remaining arguments pass to AbstractNotification
     * unchanged.
     */
    public BatteryAutoSavingNotification() {
        super("com.bratavio.mobsec.battery.autosaving", null, 2, null);
    }

    @Override
    public CharSequence getTitle(Context context) {
        return ResourceUtils2.getString2(BatterySaverStrings.battery_notify_auto_saving_title);
    }

    @Override
    public CharSequence getDescription(Context context) {
        return ResourceUtils2.getString2(BatterySaverStrings.battery_notify_auto_saving_text);
    }

    /**
     * Returns the title string, not the body text that getText supplies.
     */
    @Override
    public CharSequence takeText(Context context) {
        return ResourceUtils2.getString2(BatterySaverStrings.battery_notify_auto_saving_title);
    }

    @Override
    public PendingIntent getPendingIntent(Context context) {
        return null;
    }

    /**
     * Ongoing-only, silent and clearable are all reported as true.
     */
    @Override
    public boolean isOngoingOnly() {
        return true;
    }

    @Override
    public boolean isSilent() {
        return true;
    }

    @Override
    public boolean isClearable() {
        return true;
    }
}
