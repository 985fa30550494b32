/*
 * Describes a clearable notification and dashboard card that asks the user to set an app PIN; its
 * title and description come from the constructor. Both context-taking intent getters go through
 * buildPendingIntent, which puts the main activity at the bottom of a task stack and, while
 * pinState is 0, the PIN screen on top of it. The no-argument getPendingIntent returns null, so
 * callers that need a tap action must pass a Context.
 */
package com.bratavio.core;
import androidx.core.app.TaskStackBuilder;

import com.bratavio.mdrs.NotificationReceiver;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.bratavio.platform.mobile.ui.common.apppin.AppPinActivity;

public final class PinPromptNotification extends AbstractNotification implements DashboardCard, ErrorResolution {


    public static final Companion Companion = new Companion(null);
    private final String description;
    private final String identifier;
    private int pinState;
    private final String title;

    public PinPromptNotification(String identifierPin, String title, String description) {
        super(identifierPin, null, 2, null);
        // A null for any of the three strings throws here, before any field of this class is set.
        Intrinsics.checkNotNullParameter(identifierPin, "identifierPin");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(description, "description");
        this.identifier = identifierPin;
        this.title = title;
        this.description = description;
    }

    private final PendingIntent buildPendingIntent(Context context) {
        TaskStackBuilder create = TaskStackBuilder.create(context);
        Intrinsics.checkNotNullExpressionValue(create, "create(context)");
        // The main activity is added first so that it sits below the PIN screen; pressing back
        // from the PIN screen returns to it.
        create.addNextIntent(new Intent(context, NotificationReceiver.getMainActivityClass()));
        if (this.pinState == 0) {
            Intent intent = new Intent(context, AppPinActivity.class);
            // The title extra is read through the application context, not the passed one, under
            // the key that PinProtectedActivity supplies.
            intent.putExtra(PinProtectedActivity.titleKey(), AppController.getAppContext().getString(StringResourceIds3.phone_lbl_set_pwd));
            // setFlags replaces every flag already on the intent, so it has to run before
            // addFlags, or the new-task flag would be wiped.
            intent.setFlags(67108864);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            create.addNextIntent(intent);
        }
        // The whole stack is wrapped in one PendingIntent with request code 0 on every call.
        return create.getPendingIntent(0, 67108864);
    }

    @Override
    public boolean isClearable() {
        return true;
    }

    @Override
    public int getStatusCode() {
        return 0;
    }

    @Override
    public int getPriority() {
        return 16;
    }

    @Override
    public String getMessage() {
        return this.title;
    }

    @Override
    public PendingIntent getPendingIntent() {
        // Without a context no intent is built; the context overloads below return the real
        // action.
        return null;
    }

    @Override
    public PendingIntent getContentIntent2(Context context) {
        PendingIntent buildPendingIntent = buildPendingIntent(context);
        // If the builder ever returned null, this throws instead of passing null on.
        Intrinsics.checkNotNull(buildPendingIntent);
        return buildPendingIntent;
    }

    @Override
    public PendingIntent getPendingIntent(Context context) {
        PendingIntent buildPendingIntent = buildPendingIntent(context);
        Intrinsics.checkNotNull(buildPendingIntent);
        return buildPendingIntent;
    }

    @Override
    public boolean isOngoingOnly() {
        return false;
    }

    @Override
    public CharSequence getTitle2(Context context) {
        return this.title;
    }

    @Override
    public CharSequence getDescription(Context context) {
        return this.description;
    }


    /**
     * Has no members; the marker argument is ignored, and it only exists so that the static
     * Companion field can be created.
     */
    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Companion() {
        }
    }
}
