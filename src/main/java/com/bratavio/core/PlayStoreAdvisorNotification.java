/*
 * Describes an alert notification that is always enabled and dismissible, and that has a fixed
 * identifier. Its title and description come from string resources. Both the action and content
 * intents come from one helper, which opens the advisor activity stacked above the main activity.
 */
package com.bratavio.core;

import com.bratavio.mdrs.NotificationReceiver;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.content.Context;
import android.content.Intent;

import com.bratavio.platform.scan.ui.PlaystoreAppAdvisorActivity;

public final class PlayStoreAdvisorNotification extends BaseAlertNotification implements AlertNotificationSpec {
    /**
     * Passed to the base constructor and also returned by getIdentifier.
     */
    public static final String IDENTIFIER = "com.bratavio.platform.Scan.ConfigPlayStoreAdvisorNotification";
    public static final Companion Companion = new Companion(null);
    private String extraTitle;

    @Override
    public boolean isEnabled() {
        return true;
    }

    public PlayStoreAdvisorNotification() {
        super(IDENTIFIER);
        this.extraTitle = "";
    }

    public static final class Companion {
        /**
         * The marker argument is ignored, and the call delegates to the private constructor.
         */
        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }

        private Companion() {
        }
    }

    @Override
    public String getIdentifier() {
        return IDENTIFIER;
    }

    @Override
    public boolean isDismissible() {
        return true;
    }

    @Override
    public PendingIntent getActionIntent(Context context) {
        // A null context throws here instead of failing later inside the helper.
        Intrinsics.checkNotNull(context);
        PendingIntent buildPendingIntent = buildPendingIntent(context);
        Intrinsics.checkNotNull(buildPendingIntent);
        return buildPendingIntent;
    }

    @Override
    public PendingIntent getContentIntent(Context context) {
        // Builds a separate PendingIntent with the same target and flags as getActionIntent.
        Intrinsics.checkNotNull(context);
        PendingIntent buildPendingIntent = buildPendingIntent(context);
        Intrinsics.checkNotNull(buildPendingIntent);
        return buildPendingIntent;
    }

    @Override
    public CharSequence getTitle(Context context) {
        Intrinsics.checkNotNull(context);
        String string = context.getString(StringIds.play_store_advisor_config);
        Intrinsics.checkNotNullExpressionValue(string, "context!!.getString(R.st…lay_store_advisor_config)");
        return string;
    }

    /**
     * Returns the same resource string as getTitle.
     */
    @Override
    public CharSequence getTitle2(Context context) {
        return getTitle(context);
    }

    @Override
    public CharSequence getDescription(Context context) {
        Intrinsics.checkNotNull(context);
        // The result is not checked for null, unlike the title.
        return context.getString(StringIds.play_store_app_adviser_desc);
    }

    // Opens the advisor screen on top of the main activity.
    private final PendingIntent buildPendingIntent(Context context) {
        TaskStackBuilder create = TaskStackBuilder.create(context);
        // Putting the main activity first puts it under the advisor in the back stack, so going
        // back from the advisor leads to it.
        create.addNextIntent(new Intent(context, NotificationReceiver.getMainActivityClass()));
        Intent intent = new Intent(context, PlaystoreAppAdvisorActivity.class);
        intent.setFlags(67108864);
        // addFlags ORs this flag into the value set above, whereas setFlags replaces the flags, so
        // swapping the two calls would drop NEW_TASK.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        create.addNextIntent(intent);
        // Uses request code 0, passing the same flag value that was set on the intent.
        return create.getPendingIntent(0, 67108864);
    }
}
