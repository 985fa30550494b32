/*
 * Connects the privacy-advisor feature to BlockSdk and to the app's notification and card
 * channels. onInitialize and onDataChanged initialise BlockSdk with the application context. start
 * reports the feature status and registers this service as BlockSdk's callback, and stop reports
 * it off and syncs. clearPreferences releases BlockSdk and wipes its two preference files. Scan
 * results arrive at onScanComplete, which hands them to a new thread: a List only signals a full
 * scan, while an AppPermissionInfo may raise a notification and a dashboard card before it is
 * dispatched.
 */
package com.bratavio.core;

import com.bratavio.mdrs.NotificationHelper;
import com.bratavio.mdrs.NotificationReceiver;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import com.bratavio.platform.features.FeatureEvents;

import java.util.List;

public final class PrivacyAdvisorService implements ServiceHandle, ServiceLifecycle, ServiceControl, ChangeListener2, EventListener3 {
    /**
     * Set to whatever NotificationHelper.Companion.getInstance returned on the latest alert, which
     * may be null. It is written from the scan worker thread.
     */
    private NotificationHelper pendingNotification;

    /**
     * A List payload means a full scan. An AppPermissionInfo with a non-blank name and position 3 raises
     * the alert, and every AppPermissionInfo is dispatched afterwards.
     */
    private static final void onScanComplete$lambda$2(Object $extras, PrivacyAdvisorService this$0) {
        Intrinsics.checkNotNullParameter($extras, "$extras");
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // A full scan returns here before any per-app handling, so no card, notifier or dispatch
        // follows it.
        if ($extras instanceof List) {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("PRIVACY ADVISOR", 1, "PAService: onScanComplete() :full scan");
            }
            ScanResultHandler.onFullScanComplete();
            return;
        }
        if ($extras instanceof AppPermissionInfo) {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("PRIVACY ADVISOR", 1, "PAService: onScanComplete() :app scan: " + ((AppPermissionInfo) $extras).getKey() + " ,risk=" + ((AppPermissionInfo) $extras).getPosition());
            }
            // If StringUtils3.isBlank reports the name blank, or the position is anything but 3,
            // only the dispatch at the end runs for this result.
            if (!StringUtils3.isBlank(((AppPermissionInfo) $extras).getName()) && ((AppPermissionInfo) $extras).getPosition() == 3) {
                ScanResultHandler.setNotificationShown(true);
                if (Logger2.loggingEnabled) {
                    Logger2.logMessage("PRIVACY ADVISOR", 1, "PaService: PrivacyAdvisorDetectNotication : Notification SHow ");
                }
                NotificationHelper qhNotificationManagerCompanion = NotificationHelper.Companion.getInstance();
                this$0.pendingNotification = qhNotificationManagerCompanion;
                // With no helper the notification is skipped, but the dashboard card is still
                // added and the notifier still registered.
                if (qhNotificationManagerCompanion != null) {
                    Context context = AppController.getAppContext();
                    Intrinsics.checkNotNullExpressionValue(context, "getContext()");
                    qhNotificationManagerCompanion.show2(context, new PrivacyAdvisorCard(((AppPermissionInfo) $extras).getName()));
                }
                int icPrivacyAdvisorDashboardCard = DrawableIds.ic_privacy_advisor_dashboard_card;
                String string2 = ResourceUtils2.getString2(IntruderStrings.privacy_alert);
                Intrinsics.checkNotNullExpressionValue(string2, "getString(com.bratavio.…m.R.string.privacy_alert)");
                // The card's text is the app name and the privacy_advisor_card_desc string joined
                // by one space.
                NotificationReceiver.addCard("PrivacyAdvisor", icPrivacyAdvisorDashboardCard, string2, ((AppPermissionInfo) $extras).getName() + " " + AppController.getAppContext().getString(ResourceIds.privacy_advisor_card_desc), false, 6);
                // Subscribes this service to event 61 (code 1000).
                AppController.getInstance().addNotifier(61, this$0, 1000);
            }
            // Runs for every AppPermissionInfo, whether or not the alert branch fired.
            AppController.getInstance().dispatch(55, $extras, 110);
        }
    }

    /**
     * Progress, pause and close callbacks are ignored.
     */
    @Override
    public void onProgress(int progress, int total) {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onClose() {
    }

    @Override
    public void onScanComplete(final Object extras) {
        Intrinsics.checkNotNullParameter(extras, "extras");
        // The callback returns at once, and each call gets its own thread. Two results can
        // therefore be handled at the same time and finish in either order.
        new Thread(new Runnable() {
            @Override
            public final void run() {
                PrivacyAdvisorService.onScanComplete$lambda$2(extras, PrivacyAdvisorService.this);
            }
        }).start();
    }

    /** The service manager's initialisation of the module readies BlockSdk, which start() registers with. */
    @Override
    public void onInitialize() {
        BlockSdk.initialize(AppController.getAppContext());
    }

    @Override
    public void onDataChanged() {
        Context context = AppController.getAppContext();
        // Re-runs the same BlockSdk initialisation as onInitialize on every data change.
        BlockSdk.initialize(context);
    }

    @Override
    public void clearPreferences() {
        Context context = AppController.getAppContext();
        // BlockSdk is released before its preference files are cleared, and a later onInitialize
        // or onDataChanged initialises it again.
        BlockSdk.release();
        PreferenceStore.clearPrefs(context, "PREF_INSTALLED_APPS");
        PreferenceStore.clearPrefs(context, "PREF_PRIVACY_ADVISOR");
    }

    @Override
    public void start() {
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("PRIVACY ADVISOR", 3, "PAService: start()");
        }
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("PRIVACY ADVISOR", 1, "PrivacyAdvisorService Telemetry: Feature : " + FeatureInfo2.getPrivacyAdvisorFeature() + "Status: true  Permission: 0");
        }
        // The status is reported before this service registers as BlockSdk's callback.
        FeatureEvents.reportFeatureStatus(FeatureInfo2.getPrivacyAdvisorFeature(), true, 0);
        BlockSdk.registerCallback(this);
    }

    @Override
    public void stop() {
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("PRIVACY ADVISOR", 3, "PAService: stop()");
        }
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("PRIVACY ADVISOR", 1, "PrivacyAdvisorService Telemetry: Feature : " + FeatureInfo2.getPrivacyAdvisorFeature() + "Status: true  Permission: 0");
        }
        FeatureEvents.reportFeatureStatus(FeatureInfo2.getPrivacyAdvisorFeature(), false, 0);
        BlockSdk.sync();
    }

    @Override
    public int onEvent(int op, Object extra) {
        if (op == 110 && extra != null) {
            boolean z = extra instanceof AppPermissionInfo;
        }
        // Returns 3 for every op and extra.
        return 3;
    }
}
