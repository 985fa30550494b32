package com.bratavio.platform.scan.ui.threat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.bratavio.core.quarantine.QuarantineManager;
import com.bratavio.platform.R;
import com.bratavio.sdk.antivirus.EngineTestHost;
import com.bratavio.sdk.antivirus.QuarantineTestFiles;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;

/** The threats report's quarantine group: a quarantined file's row restores or deletes it. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class QuarantinedThreatActionsTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private File file;

    @Before
    public void setUp() throws Exception {
        EngineTestHost.start(app);
        file = new File(app.getExternalFilesDir(null), "infected.apk");
    }

    private void quarantine() throws Exception {
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write("not really an app".getBytes("UTF-8"));
        }
        assertTrue(QuarantineTestFiles.quarantine(file.getPath(), "Android.Test.A"));
        file.delete();
    }

    /** Opens the report (past its info page), taps the quarantine card and answers the first row with the action. */
    private ThreatsReportActivity act(String action) {
        ThreatsReportActivity activity = Robolectric.buildActivity(ThreatsReportActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.threatFragment);
        if (host.getNavController().getCurrentDestination().getId() == R.id.nav_threat_report_info) {
            activity.findViewById(R.id.infoProceedThreatReportButton).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        ((ThreatReportFragment) host.getChildFragmentManager().getPrimaryNavigationFragment()).onResult(0, "Quarantined Threats");
        shadowOf(Looper.getMainLooper()).idle();
        Fragment list = host.getChildFragmentManager().getPrimaryNavigationFragment();
        assertEquals("Quarantined Threats: 1", ((TextView) activity.findViewById(R.id.numberOfThreat)).getText().toString());
        ((ThreatListFragment) list).onMessage(0, action);
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void restoreBringsTheFileBackAndDeleteRemovesIt() throws Exception {
        quarantine();
        ThreatsReportActivity activity = act("Restore");
        assertTrue(file.exists());
        assertEquals(0, QuarantineManager.getInstance().getPaths().length);
        assertEquals("Quarantined Threats: 0", ((TextView) activity.findViewById(R.id.numberOfThreat)).getText().toString());

        quarantine();
        act("Delete");
        assertFalse(file.exists());
        assertEquals(0, QuarantineManager.getInstance().getPaths().length);
    }
}
