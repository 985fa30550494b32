package com.bratavio.platform.intruder.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.bratavio.platform.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Intruder: the info page the screen opens on, with the toolbar icons the intruder page set up. */
@RunWith(RobolectricTestRunner.class)
public class IntruderActivityTest {
    @Test
    public void theInfoIconOnTheInfoPageOpensTheInfoPage() {
        IntruderActivity activity = Robolectric.buildActivity(IntruderActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        NavController nav = ((NavHostFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.intruderFragment)).getNavController();
        assertEquals(R.id.nav_intruder_info, nav.getCurrentDestination().getId());
        View info = activity.findViewById(R.id.intruderToolbarInfo);
        assertEquals(View.VISIBLE, info.getVisibility());

        info.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.nav_intruder_info, nav.getCurrentDestination().getId());
    }
}
