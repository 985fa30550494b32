package com.bratavio.platform.antitheft.backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.location.LocationManager;

import com.bratavio.core.AntiTheftState;
import com.bratavio.core.CommandRequest;
import com.bratavio.core.ControlMessage;
import com.bratavio.platform.R;
import com.bratavio.platform.mobile.ui.onboarding.RegistrationViaOtpTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * SMS commands: what AntitheftController leaves alone (2) instead of blocking the phone, and the
 * reply to an SMS locate command.
 */
@RunWith(RobolectricTestRunner.class)
public class SmsCommandTest {
    private static ControlMessage sms(String from, String body) {
        return new ControlMessage(ControlMessage.SMS_SOURCE, from, "", body, System.currentTimeMillis(), null, false);
    }

    @Test
    public void aCommandIsIgnoredWhileAntiTheftIsOff() {
        AntitheftController.setAntitheftEnabled(false);
        assertEquals(2, AntitheftController.onIncomingSms(sms("+15550001111", "1234")));
        assertFalse(AntiTheftState.INSTANCE.getState().isBlocked());
    }

    @Test
    public void aCommandFromAnUntrustedNumberIsIgnored() {
        AntitheftController.setAntitheftEnabled(true);
        assertEquals(2, AntitheftController.onIncomingSms(sms("+15550009999", "1234")));
        assertFalse(AntiTheftState.INSTANCE.getState().isBlocked());
    }

    @Test
    public void somethingOtherThanAMessageIsIgnored() {
        AntitheftController.setAntitheftEnabled(true);
        assertEquals(2, AntitheftController.onIncomingSms("not a message"));
    }

    @Test
    public void anSmsLocateWithoutAFixIsAnsweredThatNoLocationCanBeHad() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager locations = (LocationManager) app.getSystemService(Application.LOCATION_SERVICE);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf(locations).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        RegistrationViaOtpTest.giveSmsService();

        // Type 100 is an SMS command; its extra data is the number that asked. Result 1: no fix.
        new LocationCommandListener(new CommandRequest(100, null, "LOCATE", null, 0L, "+15550001111"))
                .onLocationSaved(1, null);
        assertEquals(app.getString(R.string.msg_at_no_location), RegistrationViaOtpTest.smsSent());
    }
}
