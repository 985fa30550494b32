package com.bratavio.platform.parentalcontrol.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import com.bratavio.core.AppController;
import com.bratavio.core.BlockedListStore;
import com.bratavio.core.ParentalControlBinding4;
import com.bratavio.platform.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

/** Parental control's main page on an unregistered install: the registration check asks nothing and ends. */
@RunWith(RobolectricTestRunner.class)
public class ParentalControlNoProductKeyTest {
    @After
    public void clear() {
        BlockedListStore.getInstance().setFirstTimeOpen(true);
    }

    @Test
    public void mainPageWithoutAProductKeyHidesItsLoaderAgain() {
        assertNull(AppController.getInstance().getProductKey());
        BlockedListStore.getInstance().setFirstTimeOpen(false);
        ParentalControlActivity activity = Robolectric.buildActivity(ParentalControlActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.parentalControlFragment);
        assertEquals(R.id.nav_parental_control, host.getNavController().getCurrentDestination().getId());
        ParentalControlBinding4 page = ReflectionHelpers.getField(host.getChildFragmentManager().getPrimaryNavigationFragment(), "binding");
        assertEquals(View.GONE, page.animationView.getVisibility());
        assertEquals(View.VISIBLE, page.icon.getVisibility());
    }
}
