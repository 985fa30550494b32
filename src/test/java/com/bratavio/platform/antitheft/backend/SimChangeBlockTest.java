package com.bratavio.platform.antitheft.backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.os.Looper;
import android.view.View;

import com.bratavio.core.AntiTheftState;
import com.bratavio.core.AntitheftService;
import com.bratavio.core.PreferenceStore;
import com.bratavio.core.TrustedSimController;
import com.bratavio.lib.system.telephony.TelephonyInfo;
import com.bratavio.platform.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;

/** A SIM that is not trusted, as SimChangeDetector hands it on: the phone is blocked for a SIM change. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class SimChangeBlockTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void cleanUp() {
        AtDeviceBlocker.Companion.getInstance().dismissBlockScreen();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aNewSimBlocksThePhoneWithTheSimChangeReason() {
        ShadowSettings.setCanDrawOverlays(true);
        new AntitheftService();

        SimChangeTracker.onSimChange("8901260000000000002", "");
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(AntiTheftState.INSTANCE.getState().isBlocked());
        assertEquals(app.getString(R.string.msg_at_report_reason_sim_changed),
                PreferenceStore.getString3(app, "Mobsec", "PREF_BLOCK_REASON", null));
        boolean shown = false;
        ShadowWindowManagerImpl wm = Shadow.extract(app.getSystemService(Context.WINDOW_SERVICE));
        for (View root : wm.getViews()) {
            shown |= root.findViewById(R.id.tvBlockedScreenUserMessage) != null;
        }
        assertTrue(shown);
    }

    @Test
    public void aPhoneWithNoSimIdLeavesItsSimUntrustedWithoutFailing() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        new AntitheftService();
        TelephonyInfo.getVitalInfo(app);
        TelephonyInfo.getVitalInfo(app);

        assertEquals(app.getString(R.string.msg_at_sim_could_not_be_trusted), new TrustedSimController(app).addTrustedSim(0));
    }
}
