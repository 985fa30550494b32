/*
 * Describes an alert on the default alert stack. The caller supplies an identifier at
 * construction, then sets the title, subtitle and content intent through setters. Every other
 * interface getter returns a constant or a NotificationHelper default. The identifier also serves
 * as the key, so two instances built with the same identifier report the same key.
 */
package com.bratavio.core;

import kotlin.jvm.internal.DefaultConstructorMarker;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.Objects;

public class BaseAlertNotification implements SecondaryNotification, HeadsUpCapableNotification, PendingCapableNotification {

    /**
     * Predefined identifier for the default alert-stack.
     */
    @NotNull
    public static final String IDENTIFIER_STACK_DEFAULT = "com.bratavio.platform.identifier_stack_default";

    /**
     * Creates a notification with the given identifier.
     */
    public BaseAlertNotification(@NotNull String identifier) {
        // Stored unchanged and never reassigned; getIdentifier and getKey both return this value.
        this.identifier = identifier;
    }

    /** Alerts stack on the default alert stack. */
    @Override
    public String getStackIdentifier() {
        return IDENTIFIER_STACK_DEFAULT;
    }

    private String title;

    private String subtitle;

    private boolean enabled;

    /**
     * Null is accepted here; getTitle turns a null title into an empty string.
     */
    public final void setTitle(@Nullable String title) {
        this.title = title;
    }

    @Override
    @NotNull
    public CharSequence getTitle(@NotNull Context context) {
        // A title that is null or was never set yields "", so this getter always returns a
        // non-null CharSequence; the context argument is not used.
        return title==null ? "" : title;
    }

    @Override
    public int getCategory() {
        return 16;
    }

    private PendingIntent contentIntent;

    public final void setContentIntent(@Nullable PendingIntent pendingIntent) {
        this.contentIntent = pendingIntent;
    }

    @Override
    public int getChannelId() {
        // Channel and group come from NotificationHelper's shared defaults, so every instance uses
        // the same channel and group.
        return NotificationHelper.Companion.getDefaultChannelId();
    }

    @Override
    public int getGroup() {
        return NotificationHelper.Companion.getDefaultGroupId();
    }

    @NotNull
    private final String identifier;

    @Override
    @NotNull
    public String getIdentifier() {
        return identifier;
    }

    @Override
    @Nullable
    public Bitmap getIcon() {
        return null;
    }

    @Override
    public int getPriority() {
        return 0;
    }

    @Override
    @NotNull
    public PendingIntent getContentIntent(@NotNull Context context) {
        // The setter accepts null, but here requireNonNull throws NullPointerException when the
        // stored intent is null, so a non-null intent must be set before this getter is called.
        return Objects.requireNonNull(contentIntent);
    }

    public final void setSubtitle(@Nullable String subtitle) {
        this.subtitle = subtitle;
    }

    @Override
    @Nullable
    public String getKey() {
        // Returns the constructor identifier, the same value getIdentifier gives.
        return identifier;
    }

    @Override
    public long getTimestamp() {
        return 0;
    }

    @Override
    public boolean isDismissible() {
        return false;
    }

    @Override
    public boolean isSticky() {
        return false;
    }

    @Override
    public boolean isEnabled() {
        // Starts false, and no method in this class assigns it.
        return enabled;
    }

    @Override
    public boolean isOngoing() {
        return false;
    }

    @Override
    public boolean isClearable() {
        return false;
    }

    /**
     * Holds no state. The public constructor ignores its DefaultConstructorMarker and delegates to
     * the private no-argument one, and the single instance is kept in companion.
     */
    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }
    }

    public static final Companion companion = new Companion(null);
}
