package com.bratavio.platform.components.activities;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.CheckBox;
import android.widget.ListView;

import com.bratavio.core.WebSecurityController;
import com.bratavio.core.WebSecurityDbHelper;
import com.bratavio.platform.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Removing checked websites from the excluded (never blocked) list. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class RemoveExcludedWebsitesTest {

    @After
    public void tearDown() {
        WebSecurityController.removeUrl("one.example", true);
        WebSecurityController.removeUrl("two.example", true);
    }

    @Test
    public void confirmedRemovalDropsOnlyTheCheckedWebsites() throws InterruptedException {
        WebSecurityController.addUrl("one.example", 0, true);
        WebSecurityController.addUrl("two.example", 1, true);
        ScrRemoveFromExcludedWebsites screen = Robolectric.buildActivity(ScrRemoveFromExcludedWebsites.class).setup().get();
        ListView list = screen.findViewById(R.id.mainlist);
        CheckBox second = screen.listAdapter.getView(1, null, list).findViewById(R.id.check_box_right);
        second.setChecked(true);
        screen.onClick(second);

        screen.onActivityResult(8, -1, null);
        for (int i = 0; i < 200 && !screen.isFinishing(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(screen.isFinishing());
        assertArrayEquals(new String[]{"one.example"}, WebSecurityDbHelper.getInstance().getBlockedSites(true));
    }
}
