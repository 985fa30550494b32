package com.bratavio.platform.components.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.bratavio.core.AtPhoneState;
import com.bratavio.core.antitheft.BlockEvent;
import com.bratavio.platform.R;
import com.bratavio.platform.antitheft.ActivityLauncher;
import com.bratavio.platform.antitheft.EventLog;
import com.bratavio.platform.components.services.LockPhoneWithMessageService;
import com.bratavio.platform.ui.OptionsMenu;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowSettings;

/** The classic anti-theft reports: a remote command's event in the list, its detail, and deleting reports. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class AtReportsTest {

    @Before
    public void setUp() {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        clearLog();
    }

    @After
    public void cleanUp() {
        ActivityLauncher.closeLockScreen();
        idle();
        AtPhoneState.getInstance().setLocked(false);
        clearLog();
    }

    /** The log is process-wide: other tests' commands leave their events in it. */
    private static void clearLog() {
        for (BlockEvent event : EventLog.getReports()) {
            EventLog.getInstance().remove(event.getEventId());
        }
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aRemoteLockIsListedShownAndDeletedFromItsDetail() {
        ShadowSettings.setCanDrawOverlays(true);
        Robolectric.buildService(LockPhoneWithMessageService.class, new Intent()).create().startCommand(0, 1);
        idle();

        ScrAtReportsList list = Robolectric.buildActivity(ScrAtReportsList.class).setup().get();
        idle();
        ListView rows = list.findViewById(R.id.custom_items_list);
        assertEquals(1, rows.getAdapter().getCount());
        shadowOf(rows).performItemClick(0);
        Intent detail = shadowOf(list).getNextStartedActivityForResult().intent;

        ScrAntitheftDetailedReport report = Robolectric.buildActivity(ScrAntitheftDetailedReport.class, detail)
                .setup().get();
        assertEquals(list.getString(R.string.lbl_at_report_device_blocked_remotely),
                ((TextView) report.findViewById(R.id.status_value)).getText().toString());
        assertEquals(list.getString(R.string.msg_at_report_reason_control_msg_received),
                ((TextView) report.findViewById(R.id.reason_value)).getText().toString());

        report.onActionItemClicked(new OptionsMenu(report, report).addItem(1, "delete"));
        assertEquals(0, EventLog.getReports().length);
        assertTrue(report.isFinishing());
    }

    @Test
    public void aConfirmedDeleteInSelectionModeDropsOnlyTheCheckedReports() {
        EventLog.addEvent(new BlockEvent(1000L, BlockEvent.EVENT_LOCK, "first"));
        EventLog.addEvent(new BlockEvent(2000L, BlockEvent.EVENT_LOCATION, "second"));
        ScrAtReportsList list = Robolectric.buildActivity(ScrAtReportsList.class).setup().get();
        idle();

        list.onMenuItemSelected(new OptionsMenu(list, list).addItem(1, "delete"));
        ListView rows = list.findViewById(R.id.custom_items_list);
        CheckBox first = rows.getAdapter().getView(0, null, rows).findViewById(R.id.cb_blocked_item_selector);
        first.setChecked(true);
        list.onClick(first);
        list.onActivityResult(8, Activity.RESULT_OK, new Intent());
        idle();

        assertEquals(1, EventLog.getReports().length);
        assertEquals("second", EventLog.getReports()[0].getReason());
        assertEquals(1, ((ListView) list.findViewById(R.id.custom_items_list)).getAdapter().getCount());
    }
}
