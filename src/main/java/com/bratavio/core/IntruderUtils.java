/*
 * Static helpers that drive the intruder feature. They build intents to IntruderActivity, start
 * and stop QHForegroundService, and toggle the enabled flag in IntruderPreferences. They also post
 * the intruder notifications and dashboard cards. hasIntruderRecord and updateIntruderConfigCard
 * read the same flag setIntruderEnabled writes, so calling updateIntruderConfigCard after a change
 * keeps the config card in step. INSTANCE serves the few non-static methods, and the private
 * constructor keeps other instances from being made.
 */
package com.bratavio.core;


import com.bratavio.mdrs.NotificationReceiver;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.bratavio.platform.intruder.services.QHForegroundService;
import com.bratavio.platform.intruder.ui.IntruderActivity;
import com.bratavio.platform.mobile.libservice.LibraryHolder;
import androidx.core.content.ContextCompat;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.Objects;

public final class IntruderUtils {
    public static final String NOTIFICATION_ID_DEVICE_INTRUDER = "com.bratavio.platform.settings.DeviceIntruderFoundNotification";
    public static final IntruderUtils INSTANCE = new IntruderUtils();

    private IntruderUtils() {
    }

    /**
     * Built with the same flag and extras as launchIntruderActivity, INFO_PAGE false and IsPremium
     * true, but returned for the caller to start.
     */
    @NotNull
    public static final Intent createIntruderIntent(@NotNull Context context) {
        Intent intent = new Intent(context, IntruderActivity.class);
        intent.setFlags(268435456);
        intent.putExtra("INFO_PAGE", false);
        intent.putExtra("IsPremium", true);
        return intent;
    }

    @Nullable
    public static final PendingIntent createIntruderPendingIntent(@NotNull Context context) {
        return null;
    }

    public static final void forwardIntruderEvent() {
        // The stored email is copied into the library user profile only when one exists; an empty
        // result leaves the profile unchanged.
        String email = IntruderHelper.getStoredEmailId();
        if (!StringUtils3.isEmpty(email)) {
            Library.UserProfile df = LibraryHolder.Companion.getLibrary().getUserProfile();
            Objects.requireNonNull(email);
            df.setEmail(email);
        }
    }

    public final void onIntruderEvent(@Nullable String event) {
    }

    public static final void resetIntruderState() {
        IntruderGalleryUtil.releaseViewer();
    }

    public static final void setIntruderEnabled(boolean enabled) {
        IntruderPreferences.Companion.getInstance().setIntruderEnabled(enabled);
    }

    public static final void showIntruderNotification() {
        // The message is built only when logging is on.
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("INTRUDER_VIEW", 1, "IntruderUtils : IntruderDetectedNotification()");
        }
        String title = ResourceUtils2.getString2(StringResources.gs_msg_gs_notify_title_found_intruder);
        String description = ResourceUtils2.getString2(StringResources.gs_msg_gs_notify_subtitle_found_intruder);
        com.bratavio.mdrs.NotificationHelper notificationManager = com.bratavio.mdrs.NotificationHelper.getInstance();
        // Unlike updateIntruderConfigCard, a missing NotificationHelper here throws instead of
        // skipping the notification.
        Objects.requireNonNull(notificationManager);
        Context context = AppController.getAppContext();
        notificationManager.show2(context, new IntruderFoundNotification(
                "com.bratavio.platform.intruder.ui.IntruderFoundNotification"));

        int ic_intruder_dashboard_card = Drawables.ic_intruder_dashboard_card;
        // The same title and description are also posted as a dashboard card keyed
        // intruderDetected, with 2 as the last argument.
        NotificationReceiver.addCard("intruderDetected", ic_intruder_dashboard_card, title, description, false, 2);
    }

    public static final boolean hasIntruderRecord() {
        return IntruderPreferences.Companion.getInstance().isIntruderEnabled();
    }

    /**
     * No flags are set here, unlike launchIntruderActivity, and showInfo goes into INFO_PAGE.
     */
    public static final void startIntruderActivity(@NotNull Context context, boolean showInfo) {
        Intent intent = new Intent(context, IntruderActivity.class);
        intent.putExtra("INFO_PAGE", showInfo);
        context.startActivity(intent);
    }

    public static final void startIntruderService(@NotNull Context context) {
        Intent intent = new Intent(context, QHForegroundService.class);
        // From API 26 on, ContextCompat uses startForegroundService, which requires the service to
        // call startForeground soon after it starts.
        ContextCompat.startForegroundService(context, intent);
    }

    public static final void stopIntruderService(@NotNull Context context) {
        context.stopService(new Intent(context, QHForegroundService.class));
    }

    /**
     * Shows the config prompt while the feature is disabled and removes it once enabled. Example:
     * with the flag false, a config notification and an intruderConfig card are added; with it
     * true, both are removed.
     */
    public static final void updateIntruderConfigCard() {
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("DASHBOARD", 5, "ConfigCard*****IntruderAdded " + !IntruderPreferences.Companion.getInstance().isIntruderEnabled() + " ");
        }
        if (!IntruderPreferences.Companion.getInstance().isIntruderEnabled()) {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("DASHBOARD", 5, "ConfigCard*****InruderAdded ");
            }
            com.bratavio.mdrs.NotificationHelper notificationManager = com.bratavio.mdrs.NotificationHelper.getInstance();
            // A missing NotificationHelper only skips the notification, and the card is still
            // added.
            if (notificationManager != null) {
                Context context = AppController.getAppContext();
                notificationManager.show2(context, new IntruderConfig());
            }
            int ic_intruder_dashboard_card = Drawables.ic_intruder_dashboard_card;
            String title = ResourceUtils2.getString2(StringResources.config_intruder);
            // Title and description both come from config_intruder.
            String description = ResourceUtils2.getString2(StringResources.config_intruder);
            NotificationReceiver.addCard("intruderConfig", ic_intruder_dashboard_card, title, description, false, 6);
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("DASHBOARD", 5, "ConfigCard*****IntruderAdded ");
            }
            // Returns early so the removal steps below run only when the feature is enabled.
            return;
        }
        com.bratavio.mdrs.NotificationHelper notificationManager = com.bratavio.mdrs.NotificationHelper.getInstance();
        if (notificationManager != null) {
            Context context = AppController.getAppContext();
            notificationManager.remove2(context, new IntruderConfig());
        }
        // Removes by the same intruderConfig key that addCard uses above.
        NotificationReceiver.removeCard("intruderConfig");
    }

    public final void launchIntruderActivity(@NotNull Context context) {
        Intent intent = new Intent(context, IntruderActivity.class);
        intent.setFlags(268435456);
        intent.putExtra("INFO_PAGE", false);
        intent.putExtra("IsPremium", true);
        context.startActivity(intent);
    }

    public final void launchIntruderSettings(@NotNull Context context) {
        Intent intent = new Intent(context, IntruderActivity.class);
        // Opens the same activity with calledForIntruderSetting true instead of setting INFO_PAGE.
        intent.putExtra("calledForIntruderSetting", true);
        context.startActivity(intent);
    }
}
