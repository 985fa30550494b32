package com.bratavio.platform.scan.ui.threat;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bratavio.core.PreferencesHelper;
import com.bratavio.platform.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Past the first open, the threat report's active-threats start opens the list of that group. The scan SDK's
 * database is not created under Robolectric (no native library dir), so the group is empty here.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class ThreatListTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void clearFirstOpenFlag() {
        PreferencesHelper.getPreferences(app).edit().remove("Is First Time To Open App Lock").commit();
    }

    @Test
    public void activeThreatsStartOpensTheGroupsList() {
        PreferencesHelper.getPreferences(app).edit().putBoolean("Is First Time To Open App Lock", false).commit();
        Intent intent = new Intent(app, ThreatsReportActivity.class).putExtra("ActiveThreatFragment", true);
        ThreatsReportActivity activity = Robolectric.buildActivity(ThreatsReportActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.threatFragment);
        assertEquals(R.id.nav_threat_list, host.getNavController().getCurrentDestination().getId());
        assertEquals("Active Threats: 0", ((TextView) activity.findViewById(R.id.numberOfThreat)).getText().toString());
        TextView empty = activity.findViewById(R.id.noThreatFoundText);
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals(activity.getString(R.string.lbl_no_threats_found), empty.getText().toString());
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.threatRecyclerView)).getAdapter().getItemCount());
    }
}
