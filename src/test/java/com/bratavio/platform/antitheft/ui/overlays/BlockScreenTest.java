package com.bratavio.platform.antitheft.ui.overlays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.bratavio.core.MobsecSettings;
import com.bratavio.core.PreferenceStore;
import com.bratavio.mdrs.AntiTheftSettings;
import com.bratavio.platform.R;
import com.bratavio.platform.antitheft.backend.AntitheftController;
import com.bratavio.platform.antitheft.backend.AtDeviceBlocker;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;

/** The anti-theft block screen: shown when the phone is blocked, unlocked with the PIN. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class BlockScreenTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void allowOverlays() {
        ShadowSettings.setCanDrawOverlays(true);
    }

    @After
    public void cleanUp() {
        AtDeviceBlocker.Companion.getInstance().dismissBlockScreen();
        shadowOf(Looper.getMainLooper()).idle();
        AntiTheftSettings.getInstance().setWrongAttemptCount(0);
        PreferenceStore.putString2(app, "Mobsec", "PREF_BLOCK_REASON", null);
        MobsecSettings.instance.savePassword("");
    }

    /** The window that holds the view with this id, or null. */
    private View window(int id) {
        ShadowWindowManagerImpl wm = Shadow.extract(app.getSystemService(Context.WINDOW_SERVICE));
        for (View root : wm.getViews()) {
            if (root.findViewById(id) != null) {
                return root;
            }
        }
        return null;
    }

    @Test
    public void airplaneModeBlockShowsTheBlockScreen() {
        AntitheftController.blockForAirplaneMode();
        shadowOf(Looper.getMainLooper()).idle();

        View block = window(R.id.tvBlockedScreenUserMessage);
        assertNotNull(block);
        // No message was sent with the block, so the default hint stands.
        assertEquals(app.getString(R.string.phone_settings_at_hint_message),
                ((TextView) block.findViewById(R.id.tvBlockedScreenUserMessage)).getText().toString());
    }

    @Test
    public void wrongPinsAreCountedUpToTheLimitAndTheRightPinUnblocks() {
        MobsecSettings.instance.savePassword("1234");
        AntitheftController.blockForAirplaneMode();
        shadowOf(Looper.getMainLooper()).idle();
        window(R.id.btnUnlockPhone).findViewById(R.id.btnUnlockPhone).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        View dialog = null;
        ShadowWindowManagerImpl wm = Shadow.extract(app.getSystemService(Context.WINDOW_SERVICE));
        for (View root : wm.getViews()) {
            if (root instanceof android.widget.LinearLayout && ((android.view.ViewGroup) root).getChildAt(1) instanceof EditText) {
                dialog = root;
            }
        }
        assertNotNull(dialog);
        EditText pin = (EditText) ((android.view.ViewGroup) dialog).getChildAt(1);
        Button ok = (Button) ((android.view.ViewGroup) dialog).getChildAt(2);

        while (shadowOf(app).getNextStartedService() != null) {
            // services the start began
        }
        pin.setText("0000");
        ok.performClick();
        assertEquals(1, AntiTheftSettings.getInstance().getWrongAttemptCount());
        pin.setText("9999");
        ok.performClick();
        pin.setText("1111");
        ok.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The third wrong PIN reaches the limit: the count starts again, and an unpaid install
        // takes no intruder photo.
        assertEquals(0, AntiTheftSettings.getInstance().getWrongAttemptCount());
        assertNull(shadowOf(app).getNextStartedService());

        pin.setText("1234");
        ok.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(window(R.id.tvBlockedScreenUserMessage));
    }
}
