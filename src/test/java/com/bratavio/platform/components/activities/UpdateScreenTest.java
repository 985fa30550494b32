package com.bratavio.platform.components.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.widget.TextView;

import com.bratavio.core.ScanFlagStore;
import com.bratavio.platform.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The virus-definition update runs only for an activated licence that has not expired. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class UpdateScreenTest {

    @After
    public void clearLicenceBits() {
        ScanFlagStore.clearFlag(5L);
    }

    private static String shownReason() {
        ScrUpdate screen = Robolectric.buildActivity(ScrUpdate.class).setup().get();
        assertEquals(UpdateState.update_failed_unregistered, screen.updateState);
        assertNull(screen.progressTimer);
        return ((TextView) screen.findViewById(R.id.update_plain_text_two)).getText().toString();
    }

    @Test
    public void thisUnregisteredInstallIsRefusedTheUpdate() {
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.lbl_update_unregistered), shownReason());
    }

    @Test
    public void anExpiredLicenceIsRefusedTheUpdate() {
        ScanFlagStore.setFlag(5L);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.lbl_update_experied), shownReason());
    }
}
