package com.bratavio.sdk.broadcastmessage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.DownloadManager;
import android.app.job.JobParameters;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Network;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Looper;
import android.os.PersistableBundle;

import com.bratavio.core.DownloadStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowJobService;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/** The broadcast messages' downloads and their fetch job. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class DownloadReceiverTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void aFinishedDownloadReportsItsMessageAndClearsItsGroup() {
        DownloadManager manager = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
        long reference = manager.enqueue(new DownloadManager.Request(Uri.parse("https://vendor.example/offer.pdf")));
        ((ShadowDownloadManager.ShadowRequest) Shadow.extract(shadowOf(manager).getRequest(reference)))
                .setStatus(DownloadManager.STATUS_SUCCESSFUL);
        DownloadGroup group = new DownloadGroup(5);
        group.getItems().add(new BroadcastMessage(9, 1, 2, 4, "Offer", "New offer", "Read it", "https://vendor.example/offer"));
        DownloadStore.addGroup(app, reference, group);

        app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, reference));
        shadowOf(Looper.getMainLooper()).idle();

        Intent status = null;
        for (Intent sent : shadowOf(app).getBroadcastIntents()) {
            if ("com.qh.broadcast.ACTION_GET_DOWNLOAD_STATUS".equals(sent.getAction())) status = sent;
        }
        BroadcastInfo info = status.getParcelableExtra("BroadcastInfo");
        assertEquals(5, info.getId());
        assertEquals("Read it", info.getBody());
        assertEquals(1, info.getAutoStart());
        assertNull(DownloadStore.findGroup(app, reference));
    }

    @Test
    public void theFetchJobEndsItself() throws Exception {
        JobParameters params = ReflectionHelpers.callConstructor(JobParameters.class,
                ClassParameter.from(IBinder.class, null), ClassParameter.from(String.class, null),
                ClassParameter.from(int.class, 3), ClassParameter.from(PersistableBundle.class, new PersistableBundle()),
                ClassParameter.from(Bundle.class, Bundle.EMPTY), ClassParameter.from(ClipData.class, null),
                ClassParameter.from(int.class, 0), ClassParameter.from(boolean.class, false),
                ClassParameter.from(boolean.class, false), ClassParameter.from(boolean.class, false),
                ClassParameter.from(Uri[].class, null), ClassParameter.from(String[].class, null),
                ClassParameter.from(Network.class, null));
        JobSchedulerService service = Robolectric.setupService(JobSchedulerService.class);
        assertTrue(service.onStartJob(params));
        ShadowJobService shadow = Shadow.extract(service);
        for (int i = 0; i < 100 && !shadow.getIsJobFinished(); i++) Thread.sleep(20);
        assertTrue(shadow.getIsJobFinished());
    }
}
