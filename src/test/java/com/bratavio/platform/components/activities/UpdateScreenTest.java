package com.bratavio.platform.components.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.widget.TextView;

import com.bratavio.platform.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The virus-definition update runs only for a registered licence that has not expired. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class UpdateScreenTest {

    @Test
    public void thisUnregisteredInstallIsRefusedTheUpdate() {
        ScrUpdate screen = Robolectric.buildActivity(ScrUpdate.class).setup().get();
        assertEquals(UpdateState.update_failed_unregistered, screen.updateState);
        assertNull(screen.progressTimer);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.lbl_update_unregistered),
                ((TextView) screen.findViewById(R.id.update_plain_text_two)).getText().toString());
    }
}
