package com.bratavio.platform.components.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.bratavio.core.antispam.SettingsStore;
import com.bratavio.core.callblock.CallBlocker;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** SMS filter settings: a switched-off sender kind is withheld; the black list row opens the SMS list. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class ScrAsSettingsTest {

    @After
    public void tearDown() {
        SettingsStore.getInstance().setSmsFromNonContactsAllowed(true);
    }

    @Test
    public void nonContactsRowBlocksTheirSmsAndBlackListRowOpensTheSmsList() {
        ScrAsSettings screen = Robolectric.buildActivity(ScrAsSettings.class).setup().get();
        ListView list = screen.findViewById(com.bratavio.platform.R.id.mainlist);
        assertEquals(6, list.getAdapter().getCount());
        assertEquals(0, CallBlocker.smsBlockReason("5550177"));
        screen.onItemClick(list, null, 1, 1);
        assertEquals(2, CallBlocker.smsBlockReason("5550177"));

        screen.onItemClick(list, null, 3, 3);
        Intent started = shadowOf(screen).getNextStartedActivity();
        assertEquals(ScrBlackList.class.getName(), started.getComponent().getClassName());
        assertEquals(1, started.getIntExtra("type", 0));
    }
}
