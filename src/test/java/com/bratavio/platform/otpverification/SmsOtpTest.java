package com.bratavio.platform.otpverification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.bratavio.platform.otpverification.otphelper.OTPHelper;
import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Registration by SMS one-time password: the code made, and the code read back from the SMS. */
@RunWith(RobolectricTestRunner.class)
public class SmsOtpTest {

    private static final class Recorder implements SMSReceiver.SmsListener {
        String otp;
        boolean timedOut;

        @Override
        public void onTimeout() {
            timedOut = true;
        }

        @Override
        public void onSmsReceived(String message) {
            otp = message;
        }
    }

    private static Intent retrieved(int statusCode, String message) {
        Intent intent = new Intent(SmsRetriever.SMS_RETRIEVED_ACTION);
        intent.putExtra(SmsRetriever.EXTRA_STATUS, new Status(statusCode));
        if (message != null) intent.putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, message);
        return intent;
    }

    @Test
    public void generatedOtpHasFourDigitsAndIsFresh() {
        String otp = OTPHelper.INSTANCE.generateOTP();
        int value = Integer.parseInt(otp);
        assertTrue(value >= 1000 && value <= 9999);
        assertFalse(OTPHelper.INSTANCE.isOtpExpired(RuntimeEnvironment.getApplication()));
    }

    @Test
    public void receiverHandsOverTheFirstWordOfTheSms() {
        SMSReceiver receiver = new SMSReceiver();
        Recorder recorder = new Recorder();
        receiver.setListener(recorder);
        receiver.onReceive(RuntimeEnvironment.getApplication(),
                retrieved(CommonStatusCodes.SUCCESS, "4821 is your verification code"));
        assertEquals("4821", recorder.otp);
        assertFalse(recorder.timedOut);
    }

    @Test
    public void timeoutIsReportedAndOtherActionsIgnored() {
        SMSReceiver receiver = new SMSReceiver();
        Recorder recorder = new Recorder();
        receiver.setListener(recorder);
        receiver.onReceive(RuntimeEnvironment.getApplication(), new Intent("other.ACTION"));
        assertFalse(recorder.timedOut);
        receiver.onReceive(RuntimeEnvironment.getApplication(), retrieved(CommonStatusCodes.TIMEOUT, null));
        assertTrue(recorder.timedOut);
        assertNull(recorder.otp);
    }
}
