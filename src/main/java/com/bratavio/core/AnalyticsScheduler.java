/*
 * Queues analytics events in a local repository and schedules background work that runs
 * AnalyticsWorker. trackEvent stores a category and label pair, and uploadPendingAnalytics later
 * reads every stored row, hands each to AnalyticsManager.trackEvent, then clears the store. The
 * three scheduling methods each build a WorkRequestBuilder2 around the worker's ComponentName with
 * a connected-network constraint and flex enabled. They differ only in tag and timing: hourly
 * analytics, five-day telemetry, and a single telemetry run delayed 24 hours. Repository calls use
 * the application context from AppController rather than a caller's context.
 */
package com.bratavio.core;

import android.content.ComponentName;
import android.content.Context;

import androidx.work.NetworkType;

import kotlin.jvm.internal.Intrinsics;

import com.bratavio.platform.analytics.AnalyticsWorker;
import com.bratavio.platform.analytics.database.AnalyticsDetails;

import java.util.List;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

public final class AnalyticsScheduler {
    /**
     * Passed as the worker class name for the hourly analytics request.
     */
    public static final String ANALYTICS_PERIODIC_TAG = "ANALYTICS_PERIODIC";
    /**
     * Used by both telemetry requests, the five-day periodic one and the delayed one-time one.
     */
    public static final String TELEMETRY_PERIODIC_TAG = "TELEMETRY_PERIODIC";
    /**
     * Single shared instance; the private constructor blocks others, and the static
     * uploadPendingAnalytics reaches the repository through it.
     */
    public static final AnalyticsScheduler INSTANCE = new AnalyticsScheduler();

    private AnalyticsScheduler() {
    }

    /**
     * Reads all stored rows through the repository using the application context; Intrinsics
     * throws if AppController returns null.
     */
    public final List<AnalyticsDetails> getPendingAnalytics() {
        AnalyticsRepository.Companion analyticsAccess = AnalyticsRepository.Companion;
        Context context = AppController.getAppContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext()");
        return analyticsAccess.getAnalyticsDetails(context);
    }

    public final void clearPendingAnalytics() {
        AnalyticsRepository.Companion analyticsAccess = AnalyticsRepository.Companion;
        Context context = AppController.getAppContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext()");
        analyticsAccess.clearAnalytics(context);
    }

    /**
     * Fails fast if context is null, then targets AnalyticsWorker as the component for every
     * request built here.
     */
    public final ComponentName getAnalyticsWorkerComponent(Context context) {
        Intrinsics.checkNotNull(context);
        return new ComponentName(context, AnalyticsWorker.class);
    }

    public final void scheduleLongTermTelemetry(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        ComponentName analyticsWorkerComponent = getAnalyticsWorkerComponent(context);
        WorkRequestBuilder2 workBuilder = new WorkRequestBuilder2(analyticsWorkerComponent);
        workBuilder.setWorkerClassName(TELEMETRY_PERIODIC_TAG);
        workBuilder.setExpedited(false);
        workBuilder.setNetworkType(NetworkType.CONNECTED);
        workBuilder.setFlexEnabled(true);
        // Repeats every five days; every other setting matches schedulePeriodicAnalytics.
        workBuilder.setRepeatInterval(5L, TimeUnit.DAYS);
        WorkScheduler2 workScheduler = WorkScheduler2.INSTANCE;
        UUID workStatus = workScheduler.schedulePeriodicWork(context, workBuilder);
        workScheduler.getWorkStatus(context, workStatus);
    }

    public final void schedulePeriodicAnalytics(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        ComponentName analyticsWorkerComponent = getAnalyticsWorkerComponent(context);
        WorkRequestBuilder2 workBuilder = new WorkRequestBuilder2(analyticsWorkerComponent);
        workBuilder.setWorkerClassName(ANALYTICS_PERIODIC_TAG);
        workBuilder.setExpedited(false);
        workBuilder.setNetworkType(NetworkType.CONNECTED);
        workBuilder.setFlexEnabled(true);
        // A one-hour interval, the shortest of the three schedules.
        workBuilder.setRepeatInterval(1L, TimeUnit.HOURS);
        WorkScheduler2 workScheduler = WorkScheduler2.INSTANCE;
        UUID workStatus = workScheduler.schedulePeriodicWork(context, workBuilder);
        workScheduler.getWorkStatus(context, workStatus);
    }

    public final void scheduleDailyTelemetry(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        Logger2.logMessage("ANALYTICS", 1, "HMSAds:  + Once Run 24 hour After Install");
        ComponentName analyticsWorkerComponent = getAnalyticsWorkerComponent(context);
        WorkRequestBuilder2 workBuilder = new WorkRequestBuilder2(analyticsWorkerComponent);
        workBuilder.setWorkerClassName(TELEMETRY_PERIODIC_TAG);
        workBuilder.setExpedited(false);
        workBuilder.setNetworkType(NetworkType.CONNECTED);
        workBuilder.setFlexEnabled(true);
        // An initial delay replaces the repeat interval because this request goes to
        // scheduleOneTimeWork, so it runs once, 24 hours after this call.
        workBuilder.setInitialDelay(24L, TimeUnit.HOURS);
        WorkScheduler2 workScheduler = WorkScheduler2.INSTANCE;
        workScheduler.scheduleOneTimeWork(context, workBuilder);
    }

    // Reports every stored event, then clears the store.
    public static final void uploadPendingAnalytics() {
        List<AnalyticsDetails> pendingAnalytics = INSTANCE.getPendingAnalytics();
        if (pendingAnalytics.isEmpty()) {
            return;
        }
        for (AnalyticsDetails analyticsDetails : pendingAnalytics) {
            // The manager is looked up for each event; if it is null, checkNotNull throws and the
            // loop stops.
            AnalyticsManager companion = AnalyticsManager.Companion.getInstance();
            Intrinsics.checkNotNull(companion);
            String eventCategory = analyticsDetails.getEventCategory();
            Intrinsics.checkNotNull(eventCategory);
            String eventLabel = analyticsDetails.getEventLabel();
            Intrinsics.checkNotNull(eventLabel);
            companion.trackEvent(eventCategory, eventLabel);
        }
        // Clearing comes only after every event is passed on, so a null category or label, which
        // makes checkNotNull throw above, leaves all rows stored, including ones already reported.
        INSTANCE.clearPendingAnalytics();
    }

    public final void trackEvent(String eventCategory, String eventLabel) {
        Intrinsics.checkNotNullParameter(eventCategory, "eventCategory");
        Intrinsics.checkNotNullParameter(eventLabel, "eventLabel");
        // An empty category or label is dropped without storing anything.
        if (StringUtils.isEmpty(eventCategory) || StringUtils.isEmpty(eventLabel)) {
            return;
        }
        AnalyticsRepository.Companion analyticsAccess = AnalyticsRepository.Companion;
        Context context = AppController.getAppContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext()");
        // An event label is stored only once.
        if (Intrinsics.areEqual(analyticsAccess.isEventLogged(context, eventLabel), Boolean.TRUE)) {
            return;
        }
        // The new row carries only category and label; insertAppCategory persists it.
        AnalyticsDetails analyticsDetails = new AnalyticsDetails();
        analyticsDetails.setEventCategory(eventCategory);
        analyticsDetails.setEventLabel(eventLabel);
        Context context2 = AppController.getAppContext();
        Intrinsics.checkNotNullExpressionValue(context2, "getContext()");
        analyticsAccess.insertAppCategory(context2, analyticsDetails);
    }
}
