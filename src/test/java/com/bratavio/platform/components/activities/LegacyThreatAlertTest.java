package com.bratavio.platform.components.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.bratavio.core.scan.ThreatFile;
import com.bratavio.core.scan.ThreatQueue;
import com.bratavio.core.threat.ThreatInfo;
import com.bratavio.platform.DialogHelper;
import com.bratavio.platform.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** The classic threat alert: queued threats are shown one at a time and skipped apps counted. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class LegacyThreatAlertTest {
    @After
    public void tearDown() {
        while (ThreatQueue.getInstance().remove() != null) {
        }
        DialogHelper.setSkippedCount(0);
    }

    private static String text(ScrThreatAlert screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void skipCountsAnInstalledAppAndTheFileThreatFollowsWithOneButton() {
        ThreatQueue.getInstance().add(new ThreatInfo("com.example.pua", "Pua App", "Android.Pua.X", 3, 0));
        ThreatQueue.getInstance().add(new ThreatFile("a.apk", "Android.Adware.Y", 4, "Deleted", "/sdcard/a.apk"));
        ActivityController<ScrThreatAlert> controller = Robolectric.buildActivity(ScrThreatAlert.class).setup();
        ScrThreatAlert screen = controller.get();
        assertEquals(screen.getString(R.string.lbl_suspicious_app), text(screen, R.id.threatText));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.dlg_two_btn_layout).getVisibility());

        screen.onClick(screen.findViewById(R.id.dlg_confirm_cancel));
        assertEquals(1, DialogHelper.getSkippedCount());
        assertEquals(screen.getString(R.string.lbl_suspicious_file), text(screen, R.id.threatText));
        assertEquals(View.GONE, screen.findViewById(R.id.dlg_two_btn_layout).getVisibility());
        assertTrue(text(screen, R.id.dlg_confirm_message3).endsWith("/sdcard/a.apk"));

        // A file threat is never counted; the empty queue closes the alert.
        screen.onClick(screen.findViewById(R.id.dlg_confirm_single_btn));
        assertEquals(1, DialogHelper.getSkippedCount());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void uninstallOpensTheSystemUninstallerAndKeepsTheAlertOpen() {
        ThreatQueue.getInstance().add(new ThreatInfo("com.example.bad", "Bad", "Android.Trojan.X", 1, 0));
        ScrThreatAlert screen = Robolectric.buildActivity(ScrThreatAlert.class).setup().get();
        screen.onClick(screen.findViewById(R.id.dlg_confirm_ok));
        Intent delete = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_DELETE, delete.getAction());
        assertEquals("package:com.example.bad", delete.getDataString());
        assertNull(ThreatQueue.getInstance().peek());
        assertTrue(screen.actionPending);
        assertFalse(screen.isFinishing());
    }

    @Test
    public void closingDrainsTheQueueAndCountsOnlyAppsStillInstalled() {
        ThreatQueue.getInstance().add(new ThreatInfo("com.example.a", "A", "T", 1, 0));
        ThreatQueue.getInstance().add(new ThreatInfo("com.example.b", "B", "T", 1, 4));
        ThreatQueue.getInstance().add(new ThreatInfo("com.example.c", "C", "T", 1, 0));
        ScrThreatAlert screen = Robolectric.buildActivity(ScrThreatAlert.class).setup().get();
        screen.finish();
        assertNull(ThreatQueue.getInstance().peek());
        assertEquals(2, DialogHelper.getSkippedCount());
    }
}
