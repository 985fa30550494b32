/*
 * Frees memory by killing apps and reports the result as a notification card; it also schedules
 * and cancels app killing on screen off. onEmpty measures available memory before and after
 * OptimizationHelper.killApps and posts a card only when the formatted gain is not "0.0 MB".
 * onInitialize schedules the screen-off kill through start, stop cancels it, and onDeinitialize
 * schedules notification work. The remaining callbacks do nothing.
 */
package com.bratavio.core;

import com.bratavio.mdrs.NotificationReceiver;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import com.bratavio.platform.model.BoostHelper;

import java.util.ArrayList;

public final class PhoneBoostService2 implements ServiceHandle, ServiceLifecycle, ServiceControl, ResultListener2 {
    public static final Companion Companion = new Companion(null);
    private static final String LOG_TAG = "QHPhoneBoostService: ";

    @Override
    public void onEmpty() {
        if (Logger2.loggingEnabled) {
            String message = LOG_TAG + "optimizeNow";
            Logger2.logMessage("PHONE_BOOST", 1, message);
            Logger2.logMessageDeferred("PHONE_BOOST", 1, message);
        }

        UsageSnapshot startSnapshot = UsageSnapshot.of(AppController.getAppContext());
        long startFreeMem = startSnapshot.availableMemory;
        OptimizationHelper optimizationHelper = OptimizationHelper.INSTANCE;
        optimizationHelper.killApps(AppController.getAppContext(), false, false);
        UsageSnapshot endSnapshot = UsageSnapshot.of(AppController.getAppContext());
        long endFreeMem = endSnapshot.availableMemory;
        // A drop counts as nothing freed. A shift by 10 divides by 1024, so
        // 5,242,880 becomes 5120 KB.
        int freeMemInKb = (int) (Math.max(0L, endFreeMem - startFreeMem) >> 10);
        // Integer division turns KB into whole MB before formatting: 5120 KB gives 5, and any gain
        // under 1024 KB gives 0.
        String freedMemory = BoostHelper.INSTANCE.formatSizeInUse(freeMemInKb / 1024);
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("PHONE_BOOST", 3, " ***Freed Memeory is : " + freedMemory);
        }
        String is0Space = "0.0 MB";
        // The card is skipped only when the formatted text equals "0.0 MB" exactly. A zero gain
        // formatted any other way would still post a card.
        if (!Intrinsics.areEqual(is0Space, freedMemory.toString())) {

            int iconId = Drawables3.dash_card_boost_now;
            String titleBoosted = ResourceUtils2.getFormattedString(R.string.title_optimize_notif_memory_boosted, freedMemory);
            Intrinsics.checkNotNullExpressionValue(titleBoosted, "getString(R.string.title\u2026ory_boosted, freedMemory)");

            String subTitle = ResourceUtils2.getString2(StringRes.lbl_phone_boost);
            Intrinsics.checkNotNullExpressionValue(subTitle, "getString(R.string.lbl_phone_boost)");

            NotificationReceiver.addCard("com.bratavio.platform.MemeoryBoost", iconId, titleBoosted, subTitle, false, 5);
        }
    }

    @Override
    public void onInitialize() {
        if (Logger2.loggingEnabled)
            Logger2.logMessage("PHONE_BOOST", 1, LOG_TAG + "onInitialize");
        // Initialization goes through start, so both paths schedule the same screen-off kill.
        start();
    }

    @Override
    public void onDeinitialize() {
        if (Logger2.loggingEnabled)
            Logger2.logMessage("PHONE_BOOST", 1, LOG_TAG + "onDeinitialize");
        OptimizationHelper instance = OptimizationHelper.INSTANCE;
        Context context = AppController.getAppContext();
        // Throws if the application context is null, before any work is scheduled.
        Intrinsics.checkNotNullExpressionValue(context, "getContext()");
        instance.scheduleNotificationWork(context);
    }

    @Override
    public void start() {
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("PHONE_BOOST", 1, LOG_TAG + "start");
        }
        OptimizationHelper.INSTANCE.scheduleAppKillOnScreenOff();
    }

    public void onResume() {
    }

    public void onStatusChanged(int status, int error) {
    }

    @Override
    public void onResults(ArrayList<String> arrayList) {
        // Only rejects a null list; the results are otherwise ignored.
        Intrinsics.checkNotNullParameter(arrayList, "arrayList");
    }

    public void onPause() {
    }

    @Override
    public void stop() {
        OptimizationHelper instance = OptimizationHelper.INSTANCE;
        // Undoes the schedule made by start.
        instance.cancelAppKillSchedule();

    }

    public static final class Companion {

        /**
         * Holds no members. The public constructor only takes a marker argument and is called with
         * null for the static Companion field.
         */
        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }

}
