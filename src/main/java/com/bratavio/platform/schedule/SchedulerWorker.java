/*
 * Runs as a periodic WorkManager job that decides which feature notifications and configuration
 * cards to surface, based on the tags its work request carries. Scheduler.scheduleAll enqueues
 * five periodic requests with intervals of 1, 2, 3, 5 and 7 days. Each enqueue stamps the current
 * time into the "Mobsec" preferences under the ScheduleWorker key. doWork reads that stamp back
 * and calls showScheduledNotifications only when at least 15 minutes have passed since the last
 * enqueue. Every path through doWork returns success, so it never asks WorkManager for a retry.
 */
package com.bratavio.platform.schedule;

import android.content.ComponentName;
import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.bratavio.core.AppController;
import com.bratavio.core.DataBreachHelper;
import kotlin.jvm.internal.DefaultConstructorMarker;
import com.bratavio.core.IntruderUtils;
import kotlin.jvm.internal.Intrinsics;
import com.bratavio.core.Logger2;
import com.bratavio.core.PhoneBoostLauncher;
import com.bratavio.core.PreferenceStore;
import com.bratavio.core.UiUtil;
import com.bratavio.core.WorkRequestBuilder2;
import com.bratavio.core.WorkScheduler2;
import com.bratavio.platform.features.AntitheftUtil;
import com.bratavio.platform.features.FeatureManager;
import com.bratavio.platform.features.ScanUtil;
import com.bratavio.platform.features.WebsecurityUtil;

import java.util.Set;
import java.util.concurrent.TimeUnit;

public final class SchedulerWorker extends Worker {
    /**
     * Single shared Scheduler, built through the marker constructor when the class loads; callers
     * reach enqueue and scheduleAll through it.
     */
    public static final Scheduler scheduler = new Scheduler((DefaultConstructorMarker) null);

    /**
     * Kept from the constructor for the preference read in doWork; the Scheduler uses the
     * application context instead, since it has no worker instance.
     */
    private final Context context;

    private static final String SCHEDULE_WORK_1_DAY_TAG;

    private static final String SCHEDULE_WORK_2_DAY_TAG;

    private static final String SCHEDULE_WORK_3_DAY_TAG;

    private static final String SCHEDULE_WORK_5_DAY_TAG;

    private static final String SCHEDULE_WORK_7_DAY_TAG;

    /**
     * Not a schedule interval: it names the preference key holding the time of the most recent
     * enqueue, which doWork compares against the clock.
     */
    private static final String SCHEDULE_WORK_TAG;

    public SchedulerWorker(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(workerParams, "workerParams");
        this.context = context;
    }

    public static final String getSchedule5DayTag() {
        return SCHEDULE_WORK_5_DAY_TAG;
    }

    public static final String getSchedule2DayTag() {
        return SCHEDULE_WORK_2_DAY_TAG;
    }

    public static final String getSchedule1DayTag() {
        return SCHEDULE_WORK_1_DAY_TAG;
    }

    public static final String getSchedule3DayTag() {
        return SCHEDULE_WORK_3_DAY_TAG;
    }

    public static final String getScheduleWorkTag() {
        return SCHEDULE_WORK_TAG;
    }

    public static final String getSchedule7DayTag() {
        return SCHEDULE_WORK_7_DAY_TAG;
    }

    /**
     * Only writes msg to the NOTIFICATIONS log channel when logging is enabled; the actual
     * notifications and cards come from the feature utilities called in
     * showScheduledNotifications.
     */
    private final void showNotification(String msg) {
        if (Logger2.loggingEnabled)
            Logger2.logMessage("NOTIFICATIONS", 1, msg);
    }

    @Override
    public ListenableWorker.Result doWork() {
        // The tags of this run's work request select which feature groups are shown below.
        Set<String> tags = getTags();
        Intrinsics.checkNotNullExpressionValue(tags, "tags");
        Number number = PreferenceStore.getLong2(this.context, "Mobsec", SCHEDULE_WORK_TAG, 0L);
        Intrinsics.checkNotNullExpressionValue(number, "getLong(\n            mCo\u2026\n            0L\n        )");
        long lastScheduledTime = number.longValue();
        // A zero or negative stamp means enqueue has never recorded a time (0L is the read
        // default), so there is nothing to show yet.
        if (lastScheduledTime <= 0) {
            ListenableWorker.Result result = ListenableWorker.Result.success();
            Intrinsics.checkNotNullExpressionValue(result, "success()");
            return result;
        }
        // The elapsed time since the last enqueue is truncated to whole minutes: a diff of 899999
        // ms gives 14 and is skipped, while 900000 ms gives 15 and proceeds. A clock set backwards
        // makes diff negative, which also lands in the skip branch.
        long diff = System.currentTimeMillis() - lastScheduledTime;
        long min = TimeUnit.MILLISECONDS.toMinutes(diff);
        if (min < 15) {
            showNotification("*********** SchedulerWorker min<15 ");
            ListenableWorker.Result result2 = ListenableWorker.Result.success();
            Intrinsics.checkNotNullExpressionValue(result2, "success()");
            return result2;
        } else {
            showNotification("SchedulerWorker is live");
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("DASHBOARD", 5, "SchedulerWorker is live 2");
            }
            showScheduledNotifications(tags);
            ListenableWorker.Result result3 = ListenableWorker.Result.success();
            Intrinsics.checkNotNullExpressionValue(result3, "success()");
            return result3;
        }
    }

    static {
        SCHEDULE_WORK_TAG = "ScheduleWorker";
        SCHEDULE_WORK_1_DAY_TAG = "SCHEDULE_WORK_1_DAY_TAG";
        SCHEDULE_WORK_2_DAY_TAG = "SCHEDULE_WORK_2_DAY_TAG";
        SCHEDULE_WORK_3_DAY_TAG = "SCHEDULE_WORK_3_DAY_TAG";
        SCHEDULE_WORK_7_DAY_TAG = "SCHEDULE_WORK_7_DAY_TAG";
        SCHEDULE_WORK_5_DAY_TAG = "SCHEDULE_WORK_5_DAY_TAG";
    }

    /**
     * Each tag check is independent, so a request carrying several tags shows every matching
     * group, in the order 2, 3, 5, 7 days.
     */
    public final void showScheduledNotifications(Set<String> workTag) {
        Intrinsics.checkNotNullParameter(workTag, "workTag");
        showNotification("SchedulerWorker ShowNotification " + workTag);
        workTag.contains(SCHEDULE_WORK_1_DAY_TAG);
        if (workTag.contains(SCHEDULE_WORK_2_DAY_TAG)) {
            ScanUtil.showScanNowNotification();
            SchedulerWorker.this.showNotification("SchedulerWorker ShowNotification for Config ScanNow");

            SchedulerWorker.this.showNotification("SchedulerWorker ShowNotification for Safe Browsing");
            WebsecurityUtil.showSafeBrowsingNotification();

            SchedulerWorker.this.showNotification("SchedulerWorker ShowNotification for Safe Browsing");
            PhoneBoostLauncher.showBoostNowNotification();
            PhoneBoostLauncher.showMemoryBoostNotification();
        }
        if (workTag.contains(SCHEDULE_WORK_3_DAY_TAG)) {
            ScanUtil.addPlayStoreAdvisorCard();
            SchedulerWorker.this.showNotification("SchedulerWorker ShowNotification for ConfigPlayStore");
            // The intruder card in this group, and the data breach card in the 7-day group, are
            // added only for paid users; the other items show regardless of payment.
            Boolean isPaid = UiUtil.isPaid();
            Intrinsics.checkNotNullExpressionValue(isPaid, "isPaid()");
            if (isPaid) {
                IntruderUtils.updateIntruderConfigCard(); // Intruder
                SchedulerWorker.this.showNotification("SchedulerWorker ShowNotification for ConfigIntuder");
            }
            AntitheftUtil.showConfigAntitheftNotification(); // Antitheft Config
            SchedulerWorker.this.showNotification("SchedulerWorker ShowNotification for Config AntiTheft");
            FeatureManager.showWifiSecurityConfig();  // wifi Securit Config
            SchedulerWorker.this.showNotification("SchedulerWorker ShowNotification for Config wifi security");
        }
        if (workTag.contains(SCHEDULE_WORK_5_DAY_TAG)) {
            WebsecurityUtil.showSmartParentingConfigNotification(); // Websecurity config
            SchedulerWorker.this.showNotification("SchedulerWorker ShowNotification for Config Smart Parenting");
        }
        if (workTag.contains(SCHEDULE_WORK_7_DAY_TAG)) {
            Boolean isPaid = UiUtil.isPaid();
            Intrinsics.checkNotNullExpressionValue(isPaid, "isPaid()");
            if (isPaid) {
                DataBreachHelper.showConfigCard(); // Config Data Breach
                SchedulerWorker.this.showNotification("SchedulerWorker ShowNotification for Config DataBreach");
            }
        }
    }

    /**
     * Helper reached through SchedulerWorker.scheduler; its getters forward to the outer static
     * getters, so callers can use either form.
     */
    public static final class Scheduler {

        /**
         * The marker argument is ignored; it only lets the outer class call the private
         * constructor.
         */
        public Scheduler(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Builds a periodic request targeting SchedulerWorker, with repeatInterval counted in
         * days, and records the current time under the ScheduleWorker key before handing the
         * request to WorkScheduler2. Because the stamp is rewritten on every call, the stored time
         * is that of the latest enqueue, and doWork's 15-minute window restarts with each call.
         */
        public final void enqueue(String workTag, long repeatInterval) {
            Intrinsics.checkNotNullParameter(workTag, "workTag");
            Context context = AppController.getAppContext();
            WorkRequestBuilder2 workRequest = new WorkRequestBuilder2(getComponent(context));
            workRequest.setWorkerClassName(workTag);
            workRequest.setRepeatInterval(repeatInterval, TimeUnit.DAYS);
            PreferenceStore.putLong2(context, "Mobsec", getScheduleWorkTag(), System.currentTimeMillis());
            WorkScheduler2.INSTANCE.schedulePeriodicWork(context, workRequest);
        }

        /**
         * Enqueues the five tags with intervals matching their names. Running it again rewrites
         * the shared timestamp, which defers all notification work for another 15 minutes.
         */
        public final void scheduleAll() {
            enqueue(getSchedule1DayTag(), 1);
            enqueue(getSchedule2DayTag(), 2);
            enqueue(getSchedule3DayTag(), 3);
            enqueue(getSchedule5DayTag(), 5);
            enqueue(getSchedule7DayTag(), 7);
        }

        private Scheduler() {
        }

        public final String getSchedule1DayTag() {
            return SchedulerWorker.getSchedule1DayTag();
        }

        public final String getSchedule7DayTag() {
            return SchedulerWorker.getSchedule7DayTag();
        }

        public final String getSchedule5DayTag() {
            return SchedulerWorker.getSchedule5DayTag();
        }

        public final String getSchedule2DayTag() {
            return SchedulerWorker.getSchedule2DayTag();
        }

        public final String getSchedule3DayTag() {
            return SchedulerWorker.getSchedule3DayTag();
        }

        public final String getScheduleWorkTag() {
            return SchedulerWorker.getScheduleWorkTag();
        }

        /**
         * Points at SchedulerWorker within the given context's package; a null context fails the
         * Intrinsics check.
         */
        public final ComponentName getComponent(Context context) {
            Intrinsics.checkNotNull(context);
            return new ComponentName(context, SchedulerWorker.class);
        }
    }
}
