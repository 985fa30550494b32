package com.bratavio.platform.battery.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.bratavio.core.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Battery saver: the information page (always on first open), and the settings screen with its setting rows. */
@RunWith(RobolectricTestRunner.class)
public class BatterySaverActivityTest {
    private static BatterySaverActivity start(boolean infoPage) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BatterySaverActivity.class)
                .putExtra(BatterySaverActivity.EXTRA_INFO_PAGE, infoPage);
        BatterySaverActivity activity = Robolectric.buildActivity(BatterySaverActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void firstOpenShowsTheInfoPageAndProceedLeadsToTheSettings() {
        BatterySaverActivity activity = start(false);
        NavController nav = Navigation.findNavController(activity, R.id.batterySaverFragment);
        assertEquals(R.id.nav_battery_saver_info, nav.getCurrentDestination().getId());
        activity.findViewById(R.id.proceedButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.nav_battery_saver, nav.getCurrentDestination().getId());
        RecyclerView list = activity.findViewById(R.id.batterySaverNormalSetting);
        assertTrue(list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
    }

    @Test
    public void onceProceededTheNextOpenGoesStraightToTheSettings() {
        start(false).findViewById(R.id.proceedButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        NavController nav = Navigation.findNavController(start(false), R.id.batterySaverFragment);
        assertEquals(R.id.nav_battery_saver, nav.getCurrentDestination().getId());
    }
}
