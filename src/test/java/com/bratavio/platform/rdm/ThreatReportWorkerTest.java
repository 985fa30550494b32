package com.bratavio.platform.rdm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.work.Configuration;
import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.WorkerParameters;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import com.bratavio.core.MetaProtectPushHelper;

import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Executors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The threat report: a finished scan schedules ThreatReportWorker; with no console token it sends nothing. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class ThreatReportWorkerTest {
    @Test
    public void aScheduledReportWaitsAndAnUnlinkedDeviceSendsNothing() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // What the manifest's startup provider does on a device (Robolectric does not run it).
        WorkManager.initialize(app, new Configuration.Builder().build());
        MetaProtectPushHelper.scheduleThreatReportTask(app);
        List<WorkInfo> infos = WorkManager.getInstance(app).getWorkInfosByTag("THREAT_REPORT").get();
        assertEquals(1, infos.size());
        assertEquals(WorkInfo.State.ENQUEUED, infos.get(0).getState());
        assertTrue(infos.get(0).getTags().contains(ThreatReportWorker.class.getName()));

        WorkerParameters params = new WorkerParameters(UUID.randomUUID(), Data.EMPTY, Collections.singleton("THREAT_REPORT"),
                new WorkerParameters.RuntimeExtras(), 0, 0, Executors.newSingleThreadExecutor(),
                new WorkManagerTaskExecutor(Executors.newSingleThreadExecutor()), null, null, null);
        assertEquals(ListenableWorker.Result.success(), new ThreatReportWorker(app, params).doWork());
        assertEquals(null, MetaProtectPushHelper.INSTANCE.sendThreatReport());
    }
}
