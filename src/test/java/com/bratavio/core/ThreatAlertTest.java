package com.bratavio.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.bratavio.sdk.antivirus.AppInfo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** The threat prompt: ThreatAlertReceiver routes status event 56 to the queued threat dialogs. */
@RunWith(RobolectricTestRunner.class)
public class ThreatAlertTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private ApplicationThreat threat;

    @After
    public void tearDown() {
        if (threat != null) {
            ThreatRegistry.getInstance().removeThreat(threat);
        }
    }

    @Test
    public void newThreatAndUpdateStatusShowTheQueuedThreat() throws Exception {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        AppInfo info = new AppInfo();
        info.packageName = "com.example.pua";
        info.appLabel = "Example";
        threat = new ApplicationThreat(info, "Android.Pua.Example", 2, 0L, null);
        // A new app threat in the registry posts the local update broadcast, and the prompt opens.
        ThreatRegistry.getInstance().addThreat(threat);
        Intent first = null;
        for (int i = 0; i < 100 && first == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            first = shadowOf(app).getNextStartedActivity();
        }
        assertEquals(ScanResultDialogFragment.class.getName(), first.getStringExtra("fragmentdialogclass"));
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(app).clearNextStartedActivities();

        ThreatAlertReceiver.getInstance().onEvent(56, new StatusResult2(4));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(app).getNextStartedActivity());

        ThreatAlertReceiver.getInstance().onEvent(56, new StatusResult2(7));
        shadowOf(Looper.getMainLooper()).idle();
        Intent prompt = shadowOf(app).getNextStartedActivity();
        assertEquals(ScanResultDialogFragment.class.getName(), prompt.getStringExtra("fragmentdialogclass"));
        Bundle args = prompt.getBundleExtra("fragmentarguments");
        // Threat type 2 (potentially unwanted) shows status 5 in the threat dialog (type 2).
        assertEquals(2, args.getInt("DIALOG_TYPE"));
        assertEquals(5, args.getInt("STATUS_CODE"));
        assertEquals("com.example.pua", args.getString("EXTRA_INFO_APP_PKG"));
    }

    @Test
    public void newAppThreatRaisesOnePromptAndTheThreatReportMessage() throws Exception {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        AppInfo info = new AppInfo();
        info.packageName = "com.example.bad";
        info.appLabel = "Bad App";
        threat = new ApplicationThreat(info, "EICAR-Test-File", 2, 0L, null);
        ThreatRegistry.getInstance().addThreat(threat);
        int prompts = 0;
        for (int i = 0; i < 50; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
                if (ScanResultDialogFragment.class.getName().equals(next.getStringExtra("fragmentdialogclass"))) prompts++;
            }
        }
        assertEquals(1, prompts);

        // The threat report message a scan posts for an app threat reaches the message centre.
        com.bratavio.mdrs.NotificationHelper.getInstance().show2(app, new ActionText(app.getString(R.string.view_the_threat_report)));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(NotificationCenter.getInstance().containsIdentifier(ActionText.IDENTIFIER));
    }
}
