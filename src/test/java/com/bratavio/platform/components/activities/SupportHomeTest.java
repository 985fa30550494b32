package com.bratavio.platform.components.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.bratavio.core.logging.LogSettings;
import com.bratavio.platform.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The classic support list (ScrSupportHome) and its logging menu. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class SupportHomeTest {

    @After
    public void tearDown() {
        LogSettings.getInstance().setEnabled(false);
    }

    @Test
    public void supportRowsOpenTheirPagesAndTheMenuSwitchesLogging() {
        ScrSupportHome screen = Robolectric.buildActivity(ScrSupportHome.class).setup().get();
        ListView list = screen.findViewById(R.id.mainlist);
        assertEquals(4, list.getCount());
        list.performItemClick(null, 0, 0);
        assertEquals(ScrSupportVisitFaq.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        list.performItemClick(null, 2, 2);
        assertEquals(ScrSupportContactUs.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

        screen.onPrepareOptionsMenu(null);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.layout_button_bottom_vertical_menu).getVisibility());
        View send = screen.findViewById(R.id.button_cancel_vertical_menu);
        assertFalse(send.isEnabled());

        // Without storage, logging can't be turned on.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        screen.findViewById(R.id.custom_list_item_menu).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(screen.getString(R.string.MSG_SDCARD_NOT_PRESENT_LOG_ENABLED_BUILD), ShadowToast.getTextOfLatestToast());
        assertFalse(LogSettings.getInstance().isEnabled());

        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        screen.findViewById(R.id.custom_list_item_menu).performClick();
        assertTrue(LogSettings.getInstance().isEnabled());
        assertTrue(send.isEnabled());
        // Turning it off needs no storage.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        screen.findViewById(R.id.custom_list_item_menu).performClick();
        assertFalse(LogSettings.getInstance().isEnabled());
        assertFalse(send.isEnabled());
    }
}
