package com.bratavio.platform.parentalcontrol.ui;

import static org.junit.Assert.assertEquals;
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

/** Parental control set-up: its info page, as the configure notification opens it, on an unpaid install. */
@RunWith(RobolectricTestRunner.class)
public class ParentalControlInfoTest {
    @Test
    public void unpaidInstallSeesTheUpgradeOfferAndNoClose() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ParentalControlActivity.class)
                .putExtra(ParentalControlActivity.EXTRA_INFO_PAGE, true);
        ParentalControlActivity activity = Robolectric.buildActivity(ParentalControlActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.parentalControlFragment);
        assertEquals(R.id.parental_control_info, host.getNavController().getCurrentDestination().getId());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.actionButton).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.enableButton).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.closeButton).getVisibility());
    }
}
