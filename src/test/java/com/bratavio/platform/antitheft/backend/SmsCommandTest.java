package com.bratavio.platform.antitheft.backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.bratavio.core.AntiTheftState;
import com.bratavio.core.ControlMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** SMS lock command: what AntitheftController leaves alone (2) instead of blocking the phone. */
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
}
