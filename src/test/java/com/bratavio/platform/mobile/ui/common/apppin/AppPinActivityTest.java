package com.bratavio.platform.mobile.ui.common.apppin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.bratavio.core.R;
import com.bratavio.platform.features.AppPinUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app PIN prompt as the settings open it: a wrong PIN keeps it shut, the right one lets through. */
@RunWith(RobolectricTestRunner.class)
public class AppPinActivityTest {
    @After
    public void resetPinState() {
        AppPinUtil.INSTANCE.setPinConfigured(false);
        AppPinUtil.setPinRequired(true);
    }

    private static void type(AppPinActivity screen, String pin) {
        int[] fields = {R.id.currentPinView1, R.id.currentPinView2, R.id.currentPinView3, R.id.currentPinView4};
        for (int i = 0; i < 4; i++) {
            ((EditText) screen.findViewById(fields[i])).setText(pin.substring(i, i + 1));
        }
    }

    @Test
    public void aWrongPinIsRefusedAndTheRightOneOpens() {
        // As the PIN set-up leaves it: a PIN stored and required, not yet entered in this process.
        AppPinUtil.setPinCode("1357");
        AppPinUtil.setPinRequired(true);
        AppPinUtil.INSTANCE.setPinConfigured(false);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AppPinActivity.class)
                .putExtra(AppPinActivity.RESET_PIN, false);
        AppPinActivity screen = Robolectric.buildActivity(AppPinActivity.class, intent).setup().get();

        type(screen, "2468");
        assertEquals(View.VISIBLE, screen.findViewById(R.id.enterPinError).getVisibility());
        assertFalse(screen.isFinishing());

        type(screen, "1357");
        assertTrue(screen.isFinishing());
    }
}
