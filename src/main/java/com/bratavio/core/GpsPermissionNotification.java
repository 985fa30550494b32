/*
 * Clearable notification carrying a fixed title and description. When its key equals the GPS
 * identifier, tapping it opens the device location settings; any other key falls back to the
 * parent's pending intent. Both icon getters return the same drawable, and both text getters
 * ignore the context they receive.
 */
package com.bratavio.core;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

public final class GpsPermissionNotification extends AbstractNotification {

    /**
     * The only key for which getPendingIntent builds the location-settings intent.
     */
    public static final String IDENTIFIER_GPS_PERMISSION = "com.bratavio.platform.rdm.gps_notification";

    public static final Companion Companion = new Companion(null);

    private final String title;

    private final String description;

    public static final class Companion {
        private Companion() {
        }

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker constructorMarker) {
            this();
        }
    }

    public GpsPermissionNotification(String key, String title, String description) {
        super(key, null, 2, null);
        this.title = title;
        this.description = description;
    }

    @Override
    public boolean isClearable() {
        return true;
    }

    @Override
    public boolean isOngoingOnly() {
        return true;
    }

    @Override
    public PendingIntent getPendingIntent(Context context) {
        PendingIntent pendingIntent;
        // Each log call is guarded by Logger2.loggingEnabled, so nothing is logged when that flag
        // is off.
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("NOTIFICATIONS", 1, "GPSPermissionNotification getContentIntent()");
        }
        // The key comparison is exact and null-safe; a null key or one differing in case takes the
        // parent path.
        if (kotlin.jvm.internal.Intrinsics.areEqual(IDENTIFIER_GPS_PERMISSION, getKey())) {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("NOTIFICATIONS", 1, "GPSPermissionNotification getContentIntent(): safepe not expired");
            }
            // 67108864 is PendingIntent.FLAG_IMMUTABLE (0x04000000). Android 12 and later require
            // a mutability flag on pending intents, and request code 0 is used.
            pendingIntent = PendingIntent.getActivity(context, 0, new Intent("android.settings.LOCATION_SOURCE_SETTINGS"), 67108864);
        } else {
            pendingIntent = super.getPendingIntent(context);
        }
        return pendingIntent;
    }

    @Override
    public int getSmallIcon() {
        return DrawableIds.ic_qh_logo_global_dlg;
    }

    @Override
    public CharSequence getTitle(Context context) {
        return this.title;
    }

    @Override
    public CharSequence getDescription(Context context) {
        return this.description;
    }

    @Override
    public int getIconRes() {
        return DrawableIds.ic_qh_logo_global_dlg;
    }
}
