package com.bratavio.platform.securityadviser;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import com.bratavio.core.DashboardCard;
import com.bratavio.core.NotificationCenter;
import com.bratavio.mdrs.MessageCenterFragment;
import com.bratavio.mdrs.SecurityState;
import com.bratavio.platform.securityadviser.services.SecurityAdviserGcmTaskService;
import com.bratavio.platform.securityadviser.ui.activities.ScrSecurityAdviser;
import com.google.android.gms.gcm.TaskParams;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The security adviser: its screen and its checks (task 602). */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class SecurityAdviserTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @After
    public void cleanUp() {
        NotificationCenter.getInstance().clearAll();
        SecurityState.setEnabled(false);
    }

    @Test
    public void theScreenPostsTheAdviceMarksItReadAndKeepsTheLicenceGate() {
        SecurityState.setEnabled(true);
        Intent intent = new Intent(context, ScrSecurityAdviser.class)
                .putExtra("fragmentclass", MessageCenterFragment.class.getName());

        ScrSecurityAdviser screen = Robolectric.buildActivity(ScrSecurityAdviser.class, intent).create().get();

        assertTrue(NotificationCenter.getInstance().containsIdentifier("security_adviser_reminder"));
        assertTrue(NotificationCenter.getInstance().containsIdentifier("security_adviser_status"));
        assertFalse(SecurityState.isEnabled());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void theChecksReportAMissingScreenLockAndStayQuietOnASecureDevice() throws Exception {
        KeyguardManager keyguard = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
        Settings.Global.putInt(context.getContentResolver(), Settings.Global.ADB_ENABLED, 0);
        shadowOf(keyguard).setIsDeviceSecure(true);
        runTask602();
        assertFalse(SecurityState.isEnabled());
        assertFalse(NotificationCenter.getInstance().containsIdentifier("security_adviser_status"));

        shadowOf(keyguard).setIsDeviceSecure(false);
        runTask602();
        assertTrue(SecurityState.isEnabled());
        DashboardCard status = NotificationCenter.getInstance().getElements().get(0);
        assertTrue(status.getDescription(context).toString().contains("screen lock"));
    }

    private void runTask602() throws InterruptedException {
        new SecurityAdviserGcmTaskService().onRunTask(new TaskParams("602"));
        // The task runs on its own thread; wait for it to post or to end.
        for (int i = 0; i < 20 && !SecurityState.isEnabled(); i++) {
            Thread.sleep(50);
        }
    }
}
