package com.bratavio.platform.parentalcontrol.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.navigation.fragment.NavHostFragment;

import com.bratavio.core.ContentSettings;
import com.bratavio.platform.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Blocking: the overlay that covers a blocked app or website. */
@RunWith(RobolectricTestRunner.class)
public class ParentalControlOverlayTest {
    @After
    public void clear() {
        ContentSettings.init();
    }

    @Test
    public void blockedAppIsNamedWithItsCategory() {
        ContentSettings settings = ContentSettings.INSTANCE;
        settings.setAppPackageName("com.example.chess");
        settings.setAppName("Chess");
        settings.setCatName("Games");
        ParentalControlOverlayActivity activity = Robolectric.buildActivity(ParentalControlOverlayActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        String name = ((TextView) activity.findViewById(R.id.appNameText)).getText().toString();
        String message = ((TextView) activity.findViewById(R.id.messageText)).getText().toString();
        assertTrue(name, name.endsWith("Chess"));
        assertTrue(message, message.contains("Chess") && message.contains("Games"));
    }

    @Test
    public void homeClearsTheBlockedItemAndGoesHome() {
        ContentSettings.INSTANCE.setAppPackageName("com.example.chess");
        ContentSettings.INSTANCE.setMsgString("Blocked");
        ParentalControlOverlayActivity activity = Robolectric.buildActivity(ParentalControlOverlayActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Blocked", ((TextView) activity.findViewById(R.id.messageText)).getText().toString());
        activity.findViewById(R.id.homeButton).performClick();
        Intent home = shadowOf(activity).getNextStartedActivity();
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
        assertNull(ContentSettings.INSTANCE.getAppPackageName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void lockScreenModeShowsTheWebAppOverlay() {
        ContentSettings.INSTANCE.setAppPackageName("com.android.chrome");
        ContentSettings.INSTANCE.setPendingId(ContentSettings.INSTANCE.getLockScreenMode());
        ParentalControlOverlayActivity activity = Robolectric.buildActivity(ParentalControlOverlayActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.web_site_overlay);
        assertEquals(R.id.web_app_overlay_fragment, host.getNavController().getCurrentDestination().getId());
    }

    @Test
    public void nothingBlockedClosesTheOverlayAndGoesHome() {
        ContentSettings.init();
        ParentalControlOverlayActivity activity = Robolectric.buildActivity(ParentalControlOverlayActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        assertTrue(shadowOf(activity).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
    }
}
