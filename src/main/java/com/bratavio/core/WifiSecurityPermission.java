/*
 * Permission request tied to one fixed identifier that always reports itself enabled and
 * dismissible. Its grant intent and content intent both come from the single WifiScanController
 * instance. Its rationale and description texts are read from string resources through the
 * supplied context.
 */
package com.bratavio.core;

import kotlin.jvm.internal.DefaultConstructorMarker;
import android.app.PendingIntent;
import android.content.Context;

import com.bratavio.platform.wifisecurity.backend.WifiScanController;

public final class WifiSecurityPermission extends PermissionRequest implements NotificationElement {

    /**
     * This value is passed to the superclass and also returned by getIdentifier, so both see the
     * same exact string, capitalisation included.
     */
    public static final String IDENTIFIER = "com.bratavio.platform.WifiSecurityPErmission";
    private String label = "";

    public static final Companion COMPANION = new Companion(null);

    public WifiSecurityPermission() {
        super(IDENTIFIER);
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public String getIdentifier(){
        return IDENTIFIER;
    }
    @Override
    public boolean isDismissible() {
        return true;
    }

    /**
     * Returns the controller's security PendingIntent whatever context is given, so both intent
     * getters yield what the controller holds at the time of the call.
     */
    private final PendingIntent buildPendingIntent(Context context) {
        return WifiScanController.INSTANCE.getSecurityPendingIntent();
    }

    @Override
    public PendingIntent getOnGrantIntent(Context context) {
        return buildPendingIntent(context);
    }

    @Override
    public PendingIntent getContentIntent(Context context) {
        return buildPendingIntent(context);
    }

    @Override
    public CharSequence getRationale(Context context) {
        String string = context.getString(StringIds.allow_location_permission);
        return string;
    }

    @Override
    public CharSequence getDescription(Context context) {
        return context.getString(StringIds.lbl_location_permission_desc);
    }

    /**
     * Kotlin-style companion: the public constructor taking a DefaultConstructorMarker only
     * delegates to the private one, and COMPANION holds the instance created when the class loads.
     */
    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }
    }
}
