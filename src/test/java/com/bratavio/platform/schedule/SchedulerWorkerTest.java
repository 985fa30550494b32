package com.bratavio.platform.schedule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import androidx.work.Configuration;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.bratavio.core.BaseAlertNotification;
import com.bratavio.core.PlayStoreAdvisorNotification;
import com.bratavio.core.PreferenceStore;
import com.bratavio.core.ScanNowNotification;
import com.bratavio.mdrs.NotificationHelper;
import com.bratavio.platform.mobile.ui.main.MainActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The schedule: scheduleAll enqueues the five periodic SchedulerWorker runs and stamps the time. */
@RunWith(RobolectricTestRunner.class)
public class SchedulerWorkerTest {
    @Test
    public void scheduleAllEnqueuesEachPeriod() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // What the manifest's startup provider does on a device (Robolectric does not run it).
        WorkManager.initialize(app, new Configuration.Builder().build());
        long before = System.currentTimeMillis();
        SchedulerWorker.scheduler.scheduleAll();

        String[] tags = {
                SchedulerWorker.getSchedule1DayTag(), SchedulerWorker.getSchedule2DayTag(),
                SchedulerWorker.getSchedule3DayTag(), SchedulerWorker.getSchedule5DayTag(),
                SchedulerWorker.getSchedule7DayTag()};
        WorkManager workManager = WorkManager.getInstance(app);
        for (String tag : tags) {
            List<WorkInfo> infos = workManager.getWorkInfosByTag(tag).get();
            assertTrue(tag, infos.size() >= 1);
            // A periodic run may already be under way; it stays scheduled either way.
            assertTrue(tag, !infos.get(0).getState().isFinished());
        }
        long stamped = PreferenceStore.getLong2(app, "Mobsec", SchedulerWorker.getScheduleWorkTag(), 0L).longValue();
        assertTrue(stamped >= before);
    }

    @Test
    public void scheduledNoticesStackAndOpenTheHomeScreenWithoutModule29() {
        Application app = RuntimeEnvironment.getApplication();
        // Two of the scheduler's notices, as ScanUtil posts them, share the default alert stack.
        NotificationHelper.getInstance().show2(app, new ScanNowNotification());
        NotificationHelper.getInstance().show2(app, new PlayStoreAdvisorNotification());

        Notification stacked = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
                .getNotification(BaseAlertNotification.IDENTIFIER_STACK_DEFAULT, 0);
        Intent[] opened = shadowOf(stacked.contentIntent).getSavedIntents();
        assertEquals(MainActivity.class.getName(), opened[opened.length - 1].getComponent().getClassName());
    }
}
