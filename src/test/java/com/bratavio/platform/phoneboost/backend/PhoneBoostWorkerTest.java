package com.bratavio.platform.phoneboost.backend;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import com.bratavio.core.OptimizationHelper;
import com.bratavio.core.PreferenceStore;
import com.bratavio.platform.mobile.database.DashboardDatabaseHelper;

import java.util.Collections;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The boost reminder: PhoneBoostWorker posts the "boost now" card once a stored time is 10 minutes old. */
@RunWith(RobolectricTestRunner.class)
public class PhoneBoostWorkerTest {
    private static final String CARD = "com.bratavio.platform.BoostNow";

    private static ListenableWorker.Result run(Application app, long storedAgoMinutes, Set<String> tags) {
        String tag = OptimizationHelper.INSTANCE.getNOTF_WORK_TAG();
        PreferenceStore.putLong(app, "Mobsec", tag, System.currentTimeMillis() - TimeUnit.MINUTES.toMillis(storedAgoMinutes));
        WorkerParameters params = new WorkerParameters(UUID.randomUUID(), Data.EMPTY, tags,
                new WorkerParameters.RuntimeExtras(), 0, 0, Executors.newSingleThreadExecutor(),
                new WorkManagerTaskExecutor(Executors.newSingleThreadExecutor()), null, null, null);
        ListenableWorker.Result result = new PhoneBoostWorker(app, params).doWork();
        shadowOf(Looper.getMainLooper()).idle();
        return result;
    }

    @Before
    public void noBoostCardStored() {
        // The database helper is a process-wide singleton, so rows can outlive one test.
        DashboardDatabaseHelper.getInstance(RuntimeEnvironment.getApplication()).getAppDatabase().dashboardStatusDao().deleteByIdentifier(CARD);
    }

    private static int cards(Application app) {
        return DashboardDatabaseHelper.getInstance(app).getAppDatabase().dashboardStatusDao().countByIdentifier(CARD);
    }

    @Test
    public void storedTimeOlderThanTenMinutesPostsTheBoostCard() {
        Application app = RuntimeEnvironment.getApplication();
        ListenableWorker.Result result = run(app, 11, Collections.singleton(OptimizationHelper.INSTANCE.getNOTF_WORK_TAG()));
        assertEquals(ListenableWorker.Result.success(), result);
        assertEquals(1, cards(app));
    }

    @Test
    public void recentTimeOrOtherTagPostsNothingAndStillSucceeds() {
        Application app = RuntimeEnvironment.getApplication();
        assertEquals(ListenableWorker.Result.success(),
                run(app, 5, Collections.singleton(OptimizationHelper.INSTANCE.getNOTF_WORK_TAG())));
        assertEquals(ListenableWorker.Result.success(), run(app, 30, Collections.singleton("OTHER")));
        assertEquals(0, cards(app));
    }
}
