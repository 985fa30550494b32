/*
 * Describes an alert about an insecure Wi-Fi network. It keeps the network name and a reason,
 * formats a title and a lowercase subtitle from string resources, and builds its tap intent
 * through WifiScanController. The identifier is a fixed constant, so every instance reports the
 * same one.
 */
package com.bratavio.core;

import kotlin.jvm.internal.DefaultConstructorMarker;
import android.app.PendingIntent;
import android.content.Context;

import com.bratavio.platform.wifisecurity.backend.WifiScanController;

import java.util.Arrays;
import java.util.Objects;

public final class WifiInsecureNotification extends BaseAlertNotification implements AlertNotificationSpec {
    /**
     * Companion has no members; this field only gives it a static holder instance.
     */
    public static final Companion COMPANION = new Companion(null);
    public static final String IDENTIFIER = "com.bratavio.platform.WifiSecurity";
    private String reason = "";
    private String ssid = "";

    public WifiInsecureNotification(String ssid, String reason) {
        super(IDENTIFIER);
        // ssid must be non-null or construction fails with NullPointerException; reason is stored
        // without a check.
        Objects.requireNonNull(ssid);
        this.ssid = ssid;
        this.reason = reason;
    }

    private final PendingIntent createPendingIntent(Context context) {
        // The $default helper takes a bit mask of omitted parameters; 4 marks the third as
        // omitted, so its default is used instead of the null passed here.
        return WifiScanController.getInsecureWifiPendingIntent$default(WifiScanController.INSTANCE, context, this.reason, null, 4, null);
    }

    @Override
    public CharSequence getTitle2(Context context) {
        if (this.ssid == null) {
            return "";
        }
        Object[] args = new Object[1];
        args[0] = this.ssid;
        // The resource string takes the SSID as its only format argument; for example, a "%s"
        // pattern with "HomeNet" yields a title containing HomeNet.
        String format = String.format(Objects.requireNonNull(context).getString(StringIds.wfs_insecure_wifi_notif_title), Arrays.copyOf(args, 1));
        return format;
    }

    @Override
    public CharSequence getSubtitle(Context context) {
        try {
            // Any failure, such as a null context or a missing resource, yields an empty subtitle
            // instead of an exception.
            String subtitle = Objects.requireNonNull(context).getString(StringIds.wfs_insecure_wifi_notif_subtitle).toLowerCase();
            return subtitle;
        } catch (Exception e) {
            return "";
        }
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public PendingIntent getContentIntent(Context context) {
        Objects.requireNonNull(context);
        PendingIntent intent = createPendingIntent(context);
        // A null intent from the controller throws here instead of reaching the caller.
        Objects.requireNonNull(intent);
        return intent;
    }

    @Override
    public boolean isDismissible() {
        return true;
    }

    @Override
    public PendingIntent getContentIntent2(Context context) {
        // Builds the same intent as getContentIntent, since both go through createPendingIntent.
        Objects.requireNonNull(context);
        PendingIntent intent = createPendingIntent(context);
        Objects.requireNonNull(intent);
        return intent;
    }

    @Override
    public String getIdentifier() {
        return IDENTIFIER;
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * The marker argument is ignored; it only gives generated callers a public way to reach
         * the private constructor.
         */
        public /* synthetic */ Companion(DefaultConstructorMarker kotlinDefaults) {
            this();
        }
    }
}
