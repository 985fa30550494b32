package com.bratavio.platform.components.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.KeyguardManager;
import android.app.admin.DevicePolicyManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.bratavio.core.AdminController;
import com.bratavio.core.AntiTheftSettings;
import com.bratavio.core.AntiTheftState;
import com.bratavio.core.AtPhoneState;
import com.bratavio.core.MobsecSettings;
import com.bratavio.core.antitheft.AntiTheftConfig;
import com.bratavio.platform.R;
import com.bratavio.platform.antitheft.ActivityLauncher;
import com.bratavio.platform.antitheft.backend.AntitheftController;
import com.bratavio.platform.mobile.ui.onboarding.RegistrationViaOtpTest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;

/** The remote lock, unlock and SMS command services, started as their host starts them. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class RemoteCommandServicesTest {
    private static final String OWNER = "+15550001111";
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void cleanUp() {
        ActivityLauncher.closeLockScreen();
        shadowOf(Looper.getMainLooper()).idle();
        AtPhoneState.getInstance().setLocked(false);
        AntiTheftState.INSTANCE.getState().setBlocked(false);
        AntitheftController.setAntitheftEnabled(false);
        MobsecSettings.instance.savePassword("");
    }

    private static void start(Class<? extends android.app.Service> service, Intent intent) {
        Robolectric.buildService(service, intent).create().startCommand(0, 1);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** An SMS from the trusted number, as the SMS monitor hands it on, carried out to the end. */
    private static void command(String body) throws InterruptedException {
        start(SendMessageService.class, new Intent().putExtra("source", "SMS")
                .putExtra("sourceAddress", OWNER).putExtra("message", body));
        // Let the command thread finish (its block registers for call events) and the block screen
        // come up, so cleanup takes both down before the next test's Application replaces this one.
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            if ("SmsCommandTask".equals(t.getName())) t.join(2000);
        }
        // The lock command's handler locks the phone on its own thread.
        for (int i = 0; i < 50 && !AtPhoneState.getInstance().isLocked(); i++) Thread.sleep(100);
        for (java.util.Map.Entry<Thread, StackTraceElement[]> e : Thread.getAllStackTraces().entrySet()) {
            for (StackTraceElement frame : e.getValue()) {
                if (frame.getClassName().equals("com.bratavio.core.LockPhoneWithMessageService")) e.getKey().join(5000);
            }
        }
    }

    /** Whether a block screen window shows these words. */
    private boolean shows(String words) {
        boolean shown = false;
        ShadowWindowManagerImpl wm = Shadow.extract(app.getSystemService(Context.WINDOW_SERVICE));
        for (View root : wm.getViews()) {
            TextView text = root.findViewById(R.id.tvBlockedScreenUserMessage);
            shown |= text != null && words.equals(text.getText().toString());
        }
        return shown;
    }

    @Test
    public void lockWithoutMessageLocksTheDeviceThroughTheAdmin() {
        DevicePolicyManager dpm = (DevicePolicyManager) app.getSystemService(Context.DEVICE_POLICY_SERVICE);
        shadowOf(dpm).setActiveAdmin(AdminController.getAdminComponent());

        start(LockPhoneWithoutMessageService.class, new Intent());

        assertTrue(AtPhoneState.getInstance().isLocked());
        assertTrue(((KeyguardManager) app.getSystemService(Context.KEYGUARD_SERVICE)).isKeyguardLocked());
    }

    @Test
    public void lockWithMessageShowsTheLockScreenAndUnlockReleasesIt() {
        ShadowSettings.setCanDrawOverlays(true);
        start(LockPhoneWithMessageService.class, new Intent());
        assertTrue(AtPhoneState.getInstance().isLocked());
        assertTrue(ActivityLauncher.isLockScreenVisible());

        AntiTheftState.INSTANCE.getState().setBlocked(true);
        start(UnlockPhoneService.class, new Intent());
        assertFalse(AtPhoneState.getInstance().isLocked());
        assertFalse(AntiTheftState.INSTANCE.getState().isBlocked());
        assertFalse(ActivityLauncher.isLockScreenVisible());
    }

    @Test
    public void lockWhileFlaggedLockedButNoLockScreenShowsItAgain() {
        ShadowSettings.setCanDrawOverlays(true);
        AtPhoneState.getInstance().setLocked(true);
        start(LockPhoneWithMessageService.class, new Intent());
        assertTrue(ActivityLauncher.isLockScreenVisible());
    }

    @Test
    public void anSmsWithThePinFromATrustedNumberBlocksThePhone() throws InterruptedException {
        ShadowSettings.setCanDrawOverlays(true);
        AntitheftController.setAntitheftEnabled(true);
        AntiTheftSettings.getProvider().updateTrustedNumber(OWNER, true);
        MobsecSettings.instance.savePassword("1234");
        AntiTheftConfig.getInstance().setBlockMessage("Owner's words");
        command("1234 Please call 5550100, reward");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(AntiTheftState.INSTANCE.getState().isBlocked());
        assertTrue(AtPhoneState.getInstance().isLocked());
        // The words sent beside the PIN stand on the block screen; the owner's message is kept.
        assertTrue(shows("Please call 5550100, reward"));
        assertEquals("Owner's words", AntiTheftConfig.getInstance().getBlockMessage());
        // That lock over, the next block (airplane mode) shows the owner's message again.
        start(UnlockPhoneService.class, new Intent());
        AntitheftController.blockForAirplaneMode();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shows("Owner's words"));
        AntiTheftSettings.getProvider().updateTrustedNumber(OWNER, false);
    }

    @Test
    public void twoLockSmsInARowAreEachAnsweredBySms() throws Exception {
        RegistrationViaOtpTest.giveSmsService();
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_PHONE_STATE);
        ShadowSettings.setCanDrawOverlays(true);
        AntitheftController.setAntitheftEnabled(true);
        AntiTheftSettings.getProvider().updateTrustedNumber(OWNER, true);
        MobsecSettings.instance.savePassword("1234");
        // Each reply waits for its sent report before the next SMS may go out.
        command("1234");
        assertEquals(app.getString(R.string.msg_at_phone_locked), RegistrationViaOtpTest.smsSent());
        command("1234");
        assertEquals(app.getString(R.string.msg_at_phone_already_locked), RegistrationViaOtpTest.smsSent());
        AntiTheftSettings.getProvider().updateTrustedNumber(OWNER, false);
    }
}
