package com.bratavio.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The ids the code keeps in its holder classes are the ids that the resource table gives. */
@RunWith(RobolectricTestRunner.class)
public class ResourceIdsTest {
    @Test
    public void holderIdsAreTheResourceIds() {
        assertEquals(R.id.toolbar, ViewIds2.toolbar);
        assertEquals(R.layout.activity_wifi_security, LayoutIds8.activity_wifi_security);
        assertEquals(R.string.phone_msg_lic_device_limit_reached, StringIds6.phone_msg_lic_device_limit_reached);
        assertEquals(R.array.sms_status_messages, ArrayResourceIds.sms_status_messages);
        assertEquals(R.integer.extension_months_promote, StringIds4.extension_months_promote);
        Application app = RuntimeEnvironment.getApplication();
        assertEquals("toolbar", app.getResources().getResourceEntryName(ViewIds2.toolbar));
    }

    @Test
    public void pinnedLayoutInflatesThroughTheAppTheme() {
        Application app = RuntimeEnvironment.getApplication();
        ContextThemeWrapper themed = new ContextThemeWrapper(app, app.getApplicationInfo().theme);
        View root = LayoutInflater.from(themed).inflate(LayoutIds13.activity_feedback, null);
        assertTrue(root.findViewById(ViewIds2.toolbar) instanceof Toolbar);
    }
}
