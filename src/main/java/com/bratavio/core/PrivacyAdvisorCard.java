/*
 * Describes an always-enabled, dismissible privacy alert whose tap opens PrivacyAdvisorActivity on
 * top of the main activity. Both intent getters build the same PendingIntent. The title and
 * description come from string resources, and the description starts with an optional prefix. The
 * Companion holds no members beyond its constructors.
 */
package com.bratavio.core;

import com.bratavio.mdrs.NotificationReceiver;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.bratavio.platform.privacyadvisor.ui.PrivacyAdvisorActivity;

public final class PrivacyAdvisorCard extends BaseAlertNotification implements AlertNotificationSpec {
    public static final String IDENTIFIER = "com.bratavio.platform.PrivacyAdvisorActivity";
    public static final Companion Companion = new Companion(null);
    /**
     * This stays empty when the no-argument constructor is used, so the description then begins
     * with a single space.
     */
    private String summaryPrefix = "";
    private String detailText = "";
    private String extraText = "";

    public PrivacyAdvisorCard() {
        super(IDENTIFIER);
    }

    public PrivacyAdvisorCard(String summaryPrefix) {
        super(IDENTIFIER);
        // A null prefix is rejected here rather than surfacing later when the description is
        // built.
        Intrinsics.checkNotNull(summaryPrefix);
        this.summaryPrefix = summaryPrefix;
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

    @Override
    public PendingIntent getPendingIntent(Context context) {
        Intrinsics.checkNotNull(context);
        PendingIntent buildPendingIntent = buildPendingIntent(context);
        Intrinsics.checkNotNull(buildPendingIntent);
        return buildPendingIntent;
    }

    @Override
    public PendingIntent getContentIntent(Context context) {
        Intrinsics.checkNotNull(context);
        PendingIntent buildPendingIntent = buildPendingIntent(context);
        Intrinsics.checkNotNull(buildPendingIntent);
        return buildPendingIntent;
    }

    @Override
    public CharSequence getTitle2(Context context) {
        Intrinsics.checkNotNull(context);
        String string = context.getString(IntruderStrings.privacy_alert);
        Intrinsics.checkNotNullExpressionValue(string, "context!!.getString(com.…m.R.string.privacy_alert)");
        return string;
    }

    @Override
    public CharSequence getDescription(Context context) {
        // With prefix "2 apps" the result is "2 apps " followed by the resource text, because the
        // char ' ' is joined in as a space.
        return this.summaryPrefix + ' ' + ResourceUtils2.getString2(ResourceIds.privacy_advisor_card_desc);
    }

    private final PendingIntent buildPendingIntent(Context context) {
        TaskStackBuilder create = TaskStackBuilder.create(context);
        // The main activity sits below PrivacyAdvisorActivity in the back stack, so Back from the
        // advisor returns to it.
        create.addNextIntent(new Intent(context, NotificationReceiver.getMainActivityClass()));
        Intent intent = new Intent(context, PrivacyAdvisorActivity.class);
        intent.putExtra("HighRiskAppList", true);
        create.addNextIntent(intent);
        // Android 12 and later require a mutability flag, so those versions get FLAG_IMMUTABLE.
        // Older versions use FLAG_UPDATE_CURRENT, which replaces the extras of an existing
        // matching PendingIntent with request code 0.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            return create.getPendingIntent(0, PendingIntent.FLAG_IMMUTABLE);
        }
        return create.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }

    }
}
