package com.bratavio.platform.mobile.ui.onboarding;

import static org.junit.Assert.assertEquals;

import androidx.navigation.fragment.NavHostFragment;

import com.bratavio.platform.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The plan screen hosts its navigation graph and opens on the plan destination, titled in the bar. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class ChoosePlanActivityTest {

    @Test
    public void opensOnThePlanDestination() {
        ChoosePlanActivity activity = Robolectric.buildActivity(ChoosePlanActivity.class).setup().get();
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.choose_plan_fragment);
        assertEquals(R.id.nav_choose_plan, host.getNavController().getCurrentDestination().getId());
        assertEquals(activity.getString(R.string.choose_a_plan), activity.getSupportActionBar().getTitle());
    }
}
