package com.bratavio.platform.components.activities;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.ListView;

import com.bratavio.core.WebSecurityDbHelper;
import com.bratavio.platform.R;
import com.bratavio.platform.ui.OptionsMenu;
import com.bratavio.platform.websecurity.RestrictedWebsiteStore;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Removing checked websites from the restricted list, from the restricted websites screen's Remove. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class RemoveRestrictedWebsitesTest {

    @After
    public void tearDown() {
        RestrictedWebsiteStore.getInstance().remove("one.example");
        RestrictedWebsiteStore.getInstance().remove("two.example");
    }

    @Test
    public void confirmedRemovalDropsTheCheckedWebsiteAndTheListReloads() throws InterruptedException {
        RestrictedWebsiteStore.getInstance().add("one.example");
        RestrictedWebsiteStore.getInstance().add("two.example");
        ScrRestrictedWebsites websites = Robolectric.buildActivity(ScrRestrictedWebsites.class).setup().get();
        websites.onMenuItemSelected(new OptionsMenu(websites, websites).addItem(2, "remove"));
        Intent remove = shadowOf(websites).getNextStartedActivity();
        assertEquals(ScrRemoveFromRestrictedWebsites.class.getName(), remove.getComponent().getClassName());

        ScrRemoveFromRestrictedWebsites screen = Robolectric.buildActivity(ScrRemoveFromRestrictedWebsites.class, remove).setup().get();
        ListView list = screen.findViewById(R.id.mainlist);
        assertEquals(2, list.getCount());
        CheckBox second = screen.listAdapter.getView(1, null, list).findViewById(R.id.check_box_right);
        second.setChecked(true);
        screen.onClick(second);
        // The remove confirmation's OK answers RESULT_OK.
        screen.onActivityResult(8, -1, null);
        for (int i = 0; i < 200 && !screen.isFinishing(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(screen.isFinishing());
        assertArrayEquals(new String[]{"one.example"}, WebSecurityDbHelper.getInstance().getBlockedSites(false));
        websites.onActivityResult(0, -1, null);
        assertEquals(1, ((ListView) websites.findViewById(R.id.mainlist)).getCount());
    }
}
