package com.bratavio.platform.receivers;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.telephony.ServiceState;
import android.telephony.SmsManager;

import com.bratavio.core.AppController;
import com.bratavio.platform.utils.SimChangeDetector;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** SIM change alerts belong to anti-theft, which an unactivated (unpaid) install does not run. */
@RunWith(RobolectricTestRunner.class)
public class SimStateReceiverTest {
    @Test
    public void onAnUnactivatedInstallASimChangeStartsNoCheckAndSendsNoSms() {
        AppController controller = AppController.getInstance();
        controller.startService(3);
        assertFalse(controller.isServiceRunning(3));

        new SimStateReceiver().onReceive(RuntimeEnvironment.getApplication(),
                new Intent("android.intent.action.SERVICE_STATE").putExtra("state", ServiceState.STATE_IN_SERVICE));

        assertNull(SimChangeDetector.detectorThread);
        assertNull(shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams());
    }
}
