package com.bratavio.platform.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.GridView;

import com.bratavio.platform.R;
import com.bratavio.platform.activities.ScrPhoneDashboardHome;
import com.bratavio.platform.databreach.ui.DataBreachActivity;
import com.bratavio.platform.scan.ui.threat.ThreatsReportActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowApplication;

/** The phone dashboard's routes to the data breach look-up and to the threats report. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class DashboardRoutesTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /** The drawer's "Home" with its dashboard page; the intents it starts on its own are dropped. */
    private FrgPhoneDashboard openDashboard(Intent home) {
        home.setClass(app, ScrPhoneDashboardHome.class).putExtra("defualtfragment", 1);
        ScrPhoneDashboardHome activity = Robolectric.buildActivity(ScrPhoneDashboardHome.class, home).create().start().get();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowApplication started = shadowOf(app);
        while (started.getNextStartedActivity() != null) {
        }
        return (FrgPhoneDashboard) activity.getSupportFragmentManager().findFragmentByTag("TAG_FRG_DASHBOARD");
    }

    @Test
    public void theDataBreachTileOpensTheDataBreachLookUpOnAnUnpaidInstall() {
        FrgPhoneDashboard dashboard = openDashboard(new Intent());
        GridView grid = dashboard.getView().findViewById(R.id.simpleGridView);
        String dataBreach = app.getString(R.string.phone_lbl_dash_popup_hack_monitor);
        int tile = 0;
        while (!dataBreach.equals(dashboard.featureList.get(tile).title)) {
            tile++;
        }
        // Taps within a second of the last accepted one (the clock's start counts) are dropped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        grid.performItemClick(null, tile, tile);

        Intent next = shadowOf(app).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(DataBreachActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void theScanCompleteArgumentOpensTheThreatsReportOnceTheUsbDebugDialogIsDismissed() {
        FrgPhoneDashboard dashboard = openDashboard(new Intent().putExtra("KEY_EXTRA_SCAN_COMPLETE", true));

        dashboard.handleDialogResult(108, Activity.RESULT_CANCELED, null);

        Intent next = shadowOf(app).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(ThreatsReportActivity.class.getName(), next.getComponent().getClassName());
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }
}
