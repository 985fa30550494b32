package com.bratavio.platform.screentime.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import com.bratavio.platform.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Screen time: the info page the screen opens on, with its continue button. */
@RunWith(RobolectricTestRunner.class)
public class ScreenTimeInfoTest {
    @Test
    public void opensOnTheInfoPageWithItsContinueButton() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ScreenTimeActivity.class)
                .putExtra(ScreenTimeActivity.EXTRA_INFO_PAGE, true);
        ScreenTimeActivity activity = Robolectric.buildActivity(ScreenTimeActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.intruderFragment);
        assertEquals(R.id.nav_screen_time_info, host.getNavController().getCurrentDestination().getId());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.proceed).getVisibility());
        assertTrue(activity.getSupportActionBar() != null);
    }
}
