package com.bratavio.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Console push messages: an OTP message is saved for the console PIN; command tokens travel AES-encrypted. */
@RunWith(RobolectricTestRunner.class)
public class PushCommandProcessorTest {
    @Test
    public void otpMessageIsSaved() {
        Application app = RuntimeEnvironment.getApplication();
        // The OTP dialog asks the anti-theft module whether its alarm rings.
        new AntitheftService();
        PushCommandProcessor.processIncomingMessage("{\"OTP\":\"1234\",\"OTP_CHAR\":\"A\"}");
        assertEquals("1234", PreferenceStore.getString3(app, "Mobsec", "PREF_PUSH_OTP", ""));
    }

    @Test
    public void tokensRoundTripThroughTheCipher() {
        String token = PushCommandProcessor.encrypt("ABCDEF0123456789ABCDEF0123" + "5", 0);
        assertNotEquals("ABCDEF0123456789ABCDEF01235", token);
        assertEquals("ABCDEF0123456789ABCDEF01235", PushCommandProcessor.decrypt(token, 0));
    }

    @Test
    public void garbageTokenDoesNotDecrypt() {
        assertNull(PushCommandProcessor.decrypt("not-a-token", 0));
    }
}
