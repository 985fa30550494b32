package com.bratavio.platform.antitheft.ui.overlays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.bratavio.core.AntiTheftState;
import com.bratavio.core.AtPhoneState;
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
        AtPhoneState.getInstance().setFailedAttempts(0);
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
        // A real block, not the demo, shows no countdown.
        assertEquals(View.GONE, block.findViewById(R.id.llDemoTitles).getVisibility());
    }

    /** Types the PIN digit by digit into the PIN page's four boxes. */
    private void typePin(View page, String pin) {
        int[] boxes = {R.id.currentPinView1, R.id.currentPinView2, R.id.currentPinView3, R.id.currentPinView4};
        for (int i = 0; i < 4; i++) {
            ((EditText) page.findViewById(boxes[i])).setText(pin.substring(i, i + 1));
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Blocks the phone and taps unlock: without fingerprint the PIN page opens. */
    private View openPinPage() {
        AntitheftController.blockForAirplaneMode();
        shadowOf(Looper.getMainLooper()).idle();
        window(R.id.btnUnlockPhone).findViewById(R.id.btnUnlockPhone).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return window(R.id.currentPinView1);
    }

    @Test
    public void wrongPinsAreCountedUpToTheLimitAndTheRightPinUnblocks() {
        MobsecSettings.instance.savePassword("1234");
        View page = openPinPage();
        assertNotNull(page);
        while (shadowOf(app).getNextStartedService() != null) {
            // services the start began
        }

        typePin(page, "0000");
        // A wrong PIN keeps the phone locked and says so.
        assertEquals(1, AtPhoneState.getInstance().getFailedAttempts());
        assertNotNull(window(R.id.tvBlockedScreenUserMessage));
        assertEquals(View.VISIBLE, page.findViewById(R.id.tvEnterPinError).getVisibility());
        typePin(page, "9999");
        typePin(page, "1111");
        // The third wrong PIN reaches the limit: the count starts again, and an unpaid install
        // takes no intruder photo.
        assertEquals(0, AtPhoneState.getInstance().getFailedAttempts());
        assertNull(shadowOf(app).getNextStartedService());

        typePin(page, "1234");
        assertNull(window(R.id.tvBlockedScreenUserMessage));
        assertNull(window(R.id.currentPinView1));
        // The block is over: the module's next start does not put the screen up again.
        assertFalse(AntiTheftState.INSTANCE.getState().isBlocked());
        AntitheftController.checkAllAntitheftServices();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(window(R.id.tvBlockedScreenUserMessage));
    }

    @Test
    public void forgotPinOnThePinPageOpensTheRecoveryPage() {
        MobsecSettings.instance.savePassword("1234");
        View page = openPinPage();
        page.findViewById(R.id.forgotPin).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertNotNull(window(R.id.loginButton));
        // The phone stays locked while the PIN is recovered.
        assertNotNull(window(R.id.tvBlockedScreenUserMessage));
    }

    @Test
    public void infoButtonShowsTheBlockReason() {
        AntitheftController.blockForAirplaneMode();
        shadowOf(Looper.getMainLooper()).idle();
        window(R.id.btnAtInfoScreen).findViewById(R.id.btnAtInfoScreen).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        View info = window(R.id.descriptionSubText);
        assertNotNull(info);
        // The reason the block was set with.
        assertEquals(app.getString(R.string.msg_at_report_reason_airplane_mode_on),
                ((TextView) info.findViewById(R.id.descriptionSubText)).getText().toString());
        info.findViewById(R.id.button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(window(R.id.descriptionSubText));
    }
}
