package com.bratavio.platform.components.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.bratavio.core.AppController;
import com.bratavio.platform.mobile.ui.onboarding.SplashScreenActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Call-block home: the black list opens only while call blocking (service 4) is on. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class ScrCbHomeTest {

    @After
    public void tearDown() {
        AppController.getInstance().disableProtection(4);
    }

    @Test
    public void blackListOpensForCallsOnceBlockingIsOn() {
        // The launcher's first start registers the service modules (Main leaves a first load to it).
        Robolectric.buildActivity(SplashScreenActivity.class).setup();
        ScrCbHome screen = Robolectric.buildActivity(ScrCbHome.class).setup().get();
        ListView list = screen.findViewById(com.bratavio.platform.R.id.mainlist);
        assertEquals(4, list.getAdapter().getCount());

        screen.onItemClick(list, null, 1, 1);
        assertNull(shadowOf(screen).getNextStartedActivity());

        screen.onItemClick(list, null, 0, 0);
        assertTrue(AppController.getInstance().isServiceEnabled(4));
        screen.onItemClick(list, null, 1, 1);
        Intent started = shadowOf(screen).getNextStartedActivity();
        assertEquals(ScrBlackList.class.getName(), started.getComponent().getClassName());
        assertEquals(2, started.getIntExtra("type", 0));
    }
}
