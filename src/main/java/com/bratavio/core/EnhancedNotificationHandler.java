/*
 * Keeps a status-bar notification in step with the dashboard status and the pin-lock state, and
 * decides when the foreground service leaves the foreground. The constructor registers with two
 * AppController notifiers and a DateMonitor listener, then builds the first notification. After
 * that, onEvent reruns updateDefaultNotification for four event types. That method either removes
 * the notification, or resolves the status, picks title and text and shows the result through
 * NotificationHelper.
 */
package com.bratavio.core;

import android.app.Notification;
import android.app.Service;

import com.bratavio.java.notifier.DateMonitor;
import com.bratavio.platform.features.AppPinUtil;
import com.bratavio.platform.services.MobsecService;
import com.bratavio.mdrs.NotificationHelper;
import com.bratavio.mdrs.NotificationReceiver;

/**
 * EnhancedNotificationHandler — Maintains the foreground service notification.
 */
public class EnhancedNotificationHandler implements NotificationFilter, EventListener3 {
    /**
     * Reused by every show call, but replaced by a fresh StatusNotification whenever the
     * notification is removed; later updates then fill in that fresh object.
     */
    private StatusNotification builder;

    /**
     * Default constructor — registers for notification events and
     * periodic date change updates.
     */
    public EnhancedNotificationHandler() {
        AppController.getInstance().addNotifier(6, this, 0);
        AppController.getInstance().addNotifier(9, this, 0);

        DateMonitor.getInstance().addListener(
                this, 0, 86400000L); // 24 hours

        // The builder must exist before the first update; if it were still null,
        // updateDefaultNotification would log and return without showing anything.
        builder = new StatusNotification();
        updateDefaultNotification();
    }

    /**
     * Updates the default status bar notification, or removes it when it
     * should not be shown.
     */
    private void updateDefaultNotification() {

        // Remove the notification when it is disabled or no pin lock is active
        if (AppController.getInstance().getSettings() != null) {
            // When getSettings() returns null this check is skipped entirely, and the code goes on
            // to build and show the notification.
            if (!AppController.getInstance().getSettings().isEnabled() || !AppPinUtil.isPinLocked()) {
                builder = new StatusNotification();
                NotificationHelper.Companion.getInstance().remove2(AppController.getAppContext(), builder);
                return;
            }
        }

        if (builder == null) {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("ENHANCED_NOTIFICATION", 5,
                        "Failed to update default notification");
            }
            return;
        }

        DashboardStatusHelper statusHelper = new DashboardStatusHelper();
        DashboardStatusData statusData = statusHelper.resolveStatus(FeatureCheck.getStatusFlags());
        boolean highPriority;

        TextPair textPair;
        // Only these six codes go through buildStatusContent. Code 8 hits that method's default
        // and gets null there, so it shows the default description under an empty title. Any other
        // code gets its text from buildStatusText.
        switch (statusData.getStatusCode()) {
            case 3:
            case 8:
            case 14:
            case 16:
            case 18:
            case 20:
                textPair = buildStatusContent(statusData);
                highPriority = true;
                break;
            default:
                textPair = statusHelper.buildStatusText(statusData);
                highPriority = false;
                break;
        }

        CharSequence helperText;
        // A null pair, from either source, falls back to the default description string as text,
        // with an empty title in both branches below.
        if (textPair == null) {
            helperText = ResourceUtils2.getString2(AltStringRes.phone_msg_notif_default_desc);
        } else {
            helperText = textPair.getFirst();
        }

        // highPriority only selects the layout: the pair's first value becomes the title and its
        // second the text. In every other case the first value is shown as text under an empty
        // title.
        if (highPriority) {
            if (textPair == null) {
                builder.setContentTitle("");
                builder.setContentText(helperText);
            } else {
                CharSequence txt = textPair == null ?
                        ResourceUtils2.getString2(StringRes2.phone_lbl_dash_scr_action_bar_app_title)
                        : textPair.getSecond();
                builder.setContentTitle(helperText);
                builder.setContentText(txt);
            }
        } else {
            builder.setContentTitle("");
            builder.setContentText(helperText);
        }

        // Reached on every path that does not return early, so each refresh reposts the same
        // builder with its new title and text.
        NotificationHelper.Companion.getInstance().show2(
                AppController.getAppContext(), builder);
    }

    /**
     * Stops the foreground service notification.
     */
    @Override
    public void stopForegroundNotification() {
        Service sService = MobsecService.getInstance();
        if (sService == null) {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("NOTIFICATIONS", 5,
                        "Helper : stopForeground(): Failed to update()");
            }
            return;
        }
        // While a pin lock is set the service stays in the foreground; stopForeground(true) also
        // removes the foreground notification.
        if (!AppPinUtil.isPinLocked()) {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("NOTIFICATIONS", 1,
                        "Helper : stopForeground()");
            }
            sService.stopForeground(true);
        }
    }

    /**
     * Updates the service in foreground.
     */
    @Override
    public <T extends MainNotification> void updateForeground(T notification, Notification builtNotification) {
        Service sService = MobsecService.getInstance();
        if (sService == null) {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("NOTIFICATIONS", 5,
                        "Failed to update()" + "in ServiceHandler: " + builtNotification.tickerText);
            }
            return;
        }

        // When pin-locked, the status bar element is attached only if service message 29 is
        // enabled, and the service keeps its foreground state. Otherwise the service leaves the
        // foreground.
        if (AppPinUtil.isPinLocked()) {
            if (AppController.getInstance().getServiceManager().isMessageEnabled(29)) {
                PowerSaverSwitch.attachStatusBarElement(sService, notification);
            }
        } else {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("NOTIFICATIONS", 1,
                        "Main service.stopForeground():" + builtNotification.tickerText);
            }
            sService.stopForeground(true);
        }

        // Runs after either branch but is skipped when no service instance exists.
        NotificationHelper.Companion.getInstance().setSuspended(true);
    }

    /**
     * Builds the status text content for display in the notification.
     */
    public TextPair buildStatusContent(final DashboardStatusData statusData) {
        String title = "";
        String description = "";

        // Returns a pair for codes 3, 14, 16, 18 and 20; code 8, like any unlisted code, gives
        // null. Codes 3 and 16 leave the description empty.
        switch (statusData.getStatusCode()) {
            case 3:
                title = ResourceUtils2.getString2(AltStringRes.phone_lbl_dash_status_threats);
                break;
            case 20:
                title = ResourceUtils2.getString2(AltStringRes.phone_lbl_dash_status_redeem_points_notification);
                description = ResourceUtils2.getString2(AltStringRes.phone_lbl_dash_status_details_redeem_now_notification);
                break;
            case 14:
            case 18: {
                // The day count is both the plural quantity and the format argument, so 1 and 5
                // days pick different plural forms and each prints its own number.
                int daysToExpiry = LicenseStatusManager.getInstance().getDaysToExpiry();
                title = ResourceUtils2.getQuantityString(PluralRes.lbl_expire,
                        daysToExpiry, daysToExpiry);
                description = ResourceUtils2.getString2(AltStringRes.lbl_tap_here_to_renew);
            }
            break;
            case 16:
                title = ResourceUtils2.getString2(AltStringRes.phone_lbl_dash_status_vulnerability);
                break;
            default:
                return null;
        }

        return new TextPair(description, title);
    }

    /**
     * Refreshes the notification on status-related events.
     */
    @Override
    public int onEvent(int eventType, Object eventData) {
        // Any other event type is ignored, and 2 is returned whatever the type.
        switch (eventType) {
            case 10:
            case 65:
            case 27:
            case 28:
                updateDefaultNotification();
                break;
        }
        return 2;
    }

    @Override
    public boolean accept(String arg0) {
        return true;
    }

    @Override
    public int getLargeIcon() {
        return UiUtil.getNotificationIcon();
    }

    @Override
    public Class getMainActivity() {
        return NotificationReceiver.getMainActivityClass();
    }

    @Override
    public Class getNotificationActivity() {
        return NotificationReceiver.getNotificationActivityClass();
    }

    @Override
    public int getSmallIcon() {
        return UiUtil.getNotificationIcon();
    }
}
