/*
 * Describes a dismissible alert card for an app using the camera, built from the app's name and
 * id. Tapping and dismissing both go through the private createPendingIntent, which opens
 * AntispywareActivity. The description is a fixed string resource, and the subtitle puts the app
 * name in front of the in-use text. The protected constructor lets a subclass reuse the card under
 * another identifier.
 */
package com.bratavio.core;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.bratavio.platform.antispyware.ui.AntispywareActivity;

public class AntispywareCameraNotification extends BaseAlertNotification implements DashboardCard {
    /**
     * This is the same string that the public constructor passes to the superclass.
     */
    public static final String IDENTIFIER = "com.bratavio.platform.AntiSpyware.camera";
    public static final Companion Companion = new Companion(null);
    /**
     * Set by the constructor after a null check, and placed before the in-use text in getSubtitle.
     */
    private String appName = "";
    private String appId = "";

    public AntispywareCameraNotification(String appName, String appId) {
        this("com.bratavio.platform.AntiSpyware.camera", appName, appId);
    }

    /** The same card under another identifier (the microphone's, AppSpywareEvent). */
    protected AntispywareCameraNotification(String identifier, String appName, String appId) {
        super(identifier);
        // checkNotNull throws if a null name or id is passed, so neither field is ever set to
        // null.
        Intrinsics.checkNotNull(appName);
        this.appName = appName;
        Intrinsics.checkNotNull(appId);
        this.appId = appId;
    }

    /**
     * Builds an immutable PendingIntent that launches AntispywareActivity; FLAG_IMMUTABLE stops
     * the receiver from filling in or changing the wrapped intent.
     */
    private final PendingIntent createPendingIntent(Context context) {
        // The intent and PendingIntent are built with the AppController context, and request code
        // 0 is shared by every call.
        Intent intent = new Intent(AppController.getInstance().getContext(), AntispywareActivity.class);
        return PendingIntent.getActivity(AppController.getInstance().getContext(), 0, intent, PendingIntent.FLAG_IMMUTABLE);
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public String getIdentifier() {
        return IDENTIFIER;
    }

    @Override
    public boolean isDismissible() {
        return true;
    }

    /**
     * Returns the same kind of PendingIntent as getContentIntent, so dismissing the card and
     * tapping it open the same activity.
     */
    @Override
    public PendingIntent getDeleteIntent(Context context) {
        Intrinsics.checkNotNull(context);
        PendingIntent createPendingIntent = createPendingIntent(context);
        Intrinsics.checkNotNull(createPendingIntent);
        return createPendingIntent;
    }

    @Override
    public PendingIntent getContentIntent(Context context) {
        Intrinsics.checkNotNull(context);
        PendingIntent createPendingIntent = createPendingIntent(context);
        Intrinsics.checkNotNull(createPendingIntent);
        return createPendingIntent;
    }

    @Override
    public long getTimestamp() {
        // Each call returns the current time rather than the moment the card was created, so two
        // reads can differ.
        return System.currentTimeMillis();
    }

    @Override
    public CharSequence getDescription(Context context) {
        Intrinsics.checkNotNull(context);
        // The description is a fixed resource string and does not depend on appName.
        String string = context.getString(R.string.alert_camera_or_microphone_in_use);
        Intrinsics.checkNotNullExpressionValue(string, "context!!.getString(R.st\u2026era_or_microphone_in_use)");
        return string;
    }

    @Override
    public CharSequence getSubtitle(Context context) {
        Intrinsics.checkNotNull(context);
        // Example: an appName of "Notes" gives "Notes " followed by the
        // is_using_your_device_camera string; an empty appName leaves a leading space.
        return this.appName + " " + context.getString(IntruderStrings.is_using_your_device_camera);
    }

    /**
     * Has no members of its own; the constructor that takes a DefaultConstructorMarker only
     * delegates to the private one, and the static Companion field holds an instance.
     */
    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Companion() {
        }
    }
}
