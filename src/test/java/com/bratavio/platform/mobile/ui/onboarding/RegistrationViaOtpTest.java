package com.bratavio.platform.mobile.ui.onboarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.os.Looper;
import android.telephony.SmsManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bratavio.core.AppController;
import com.bratavio.core.PreferenceStore;
import com.bratavio.core.RegistrationError;
import com.bratavio.core.RequestManager;
import com.bratavio.lib.system.telephony.sms.QhSmsManager;
import com.bratavio.platform.R;
import com.bratavio.platform.datastore.DataStoreController;
import com.bratavio.platform.mobile.ui.main.MainActivity;
import com.bratavio.platform.otpverification.otphelper.OTPHelper;
import com.android.internal.telephony.ISms;
import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

import java.time.Duration;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowServiceManager;
import org.robolectric.shadows.ShadowSmsManager;

/** The new user's registration by one-time password (RegistrationViaOtpActivity, as the welcome screen opens it). */
@RunWith(RobolectricTestRunner.class)
public class RegistrationViaOtpTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private Object read(boolean flag, String key) throws InterruptedException {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> flag
                ? DataStoreController.Companion.getBoolean(app, key, continuation)
                : DataStoreController.Companion.getString(app, key, continuation));
    }

    /** The DataStore outlives a test in this JVM: forget the last code and the verification. */
    @Before
    public void forgetCodeAndVerification() throws InterruptedException {
        giveSmsService();
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) ->
                DataStoreController.Companion.setString(app, OTPHelper.KEY_OTP, null, continuation));
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) ->
                DataStoreController.Companion.setBoolean(app, DataStoreController.Companion.getMobileVerifyKey(), false, continuation));
    }

    /**
     * The phone's SMS service, which SmsManager asks for the subscription when dividing a text.
     * (TelephonyManager drops a service whose binder it cannot watch.)
     */
    public static void giveSmsService() {
        ShadowServiceManager.addBinderService("isms", ISms.class, new ISms.Default() {
            @Override
            public IBinder asBinder() {
                return new Binder();
            }
        });
    }

    /** The code as OTPHelper stored it (the store is written on the main thread after sending). */
    private String storedCode() throws InterruptedException {
        String otp = (String) read(false, OTPHelper.KEY_OTP);
        for (int i = 0; i < 100 && otp == null; i++) {
            Thread.sleep(20);
            idle();
            otp = (String) read(false, OTPHelper.KEY_OTP);
        }
        return otp;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Acts as the radio: waits for the SMS the page sends, reports it sent (the sender then lets go
     * of the send slot) and returns its text.
     */
    public static String smsSent() throws Exception {
        ShadowSmsManager radio = shadowOf(SmsManager.getDefault());
        for (int i = 0; i < 1000 && radio.getLastSentMultipartTextMessageParams() == null; i++) Thread.sleep(20);
        ShadowSmsManager.TextMultipartParams sms = radio.getLastSentMultipartTextMessageParams();
        assertNotNull("no SMS went out", sms);
        radio.clearLastSentMultipartTextMessageParams();
        for (PendingIntent sent : sms.getSentIntents()) sent.send(Activity.RESULT_OK);
        idle();
        boolean sending = true;
        for (int i = 0; i < 100 && sending; i++) {
            Thread.sleep(20);
            sending = false;
            for (StackTraceElement[] stack : Thread.getAllStackTraces().values()) {
                for (StackTraceElement frame : stack) sending |= frame.getClassName().equals(QhSmsManager.class.getName());
            }
        }
        return String.join("", sms.getParts());
    }

    private static Activity register() {
        Activity screen = Robolectric.buildActivity(RegistrationViaOtpActivity.class).setup().get();
        idle();
        return screen;
    }

    private static void sendCode(Activity screen, String number) {
        ((EditText) screen.findViewById(R.id.numberEditText)).setText(number);
        screen.findViewById(R.id.sendOtpBtn).performClick();
        idle();
    }

    @Test
    public void aNumberAndTheCodeFromTheSmsReachTheHomeScreen() throws Exception {
        Activity screen = register();
        // The country comes from the picker in the same graph.
        screen.findViewById(R.id.enterNumberText).performClick();
        idle();
        ((EditText) screen.findViewById(R.id.searchCountryEditText)).setText("India");
        RecyclerView countries = screen.findViewById(R.id.recyclerView);
        countries.measure(0, 0);
        countries.layout(0, 0, 1080, 1920);
        countries.findViewHolderForAdapterPosition(0).itemView.performClick();
        idle();
        assertEquals("India (+91)", ((TextView) screen.findViewById(R.id.enterNumberText)).getText().toString());

        sendCode(screen, "9876543210");
        assertEquals(View.VISIBLE, screen.findViewById(R.id.otpLayout).getVisibility());
        String otp = storedCode();
        assertEquals(4, otp.length());
        assertEquals(screen.getString(R.string.otp_sms_message, otp, "Security"), smsSent());

        // The SMS Retriever hands the received SMS to the page.
        Intent sms = new Intent(SmsRetriever.SMS_RETRIEVED_ACTION);
        sms.putExtra(SmsRetriever.EXTRA_STATUS, new Status(CommonStatusCodes.SUCCESS));
        sms.putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, screen.getString(R.string.otp_sms_message, otp, "Security"));
        shadowOf(app).grantPermissions(SmsRetriever.SEND_PERMISSION);
        app.sendBroadcast(sms, SmsRetriever.SEND_PERMISSION);
        idle();

        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(screen.isFinishing());
        assertEquals(Boolean.TRUE, read(true, DataStoreController.Companion.getMobileVerifyKey()));
        // An unregistered install has no licence files to write the number to ("19 Writing
        // license information failed."): the number stays pending, and nothing is activated.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Thread.sleep(500);
        idle();
        assertEquals(2, (int) PreferenceStore.getInteger(app, "Mobsec", "PREF_MOB_VER_STATUS", -1));
        assertEquals("9876543210", PreferenceStore.getString3(app, "Mobsec", "PREF_MOBILE_NUMBER", null));
        assertEquals("91", PreferenceStore.getString3(app, "Mobsec", "PREF_COUNTRY_CODE", null));
        assertFalse(AppController.getInstance().getSettings().isRisky());
        RegistrationError why = new RegistrationError();
        assertNull(new RequestManager().createUpdateMobileNumberRequest("91", "9876543210", why));
        assertEquals(19, why.iStatusCode);
    }

    @Test
    public void anEmptyOrMalformedNumberAndAWrongOrExpiredCodeAreRefused() throws Exception {
        Activity screen = register();
        EditText number = screen.findViewById(R.id.numberEditText);
        sendCode(screen, "");
        assertEquals(screen.getString(R.string.please_enter_mobile_number), number.getError().toString());
        sendCode(screen, "12345");
        assertEquals(screen.getString(R.string.please_enter_valid_mobile_number), number.getError().toString());
        assertEquals(View.GONE, screen.findViewById(R.id.otpLayout).getVisibility());

        sendCode(screen, "9876543210");
        smsSent();
        String otp = storedCode();
        TextView refusal = screen.findViewById(R.id.validOtpText);
        EditText code = screen.findViewById(R.id.enterOtp);
        code.setText(otp.equals("1234") ? "4321" : "1234");
        screen.findViewById(R.id.nxtButton).performClick();
        assertEquals(screen.getString(R.string.incorrect_otp), refusal.getText().toString());

        PreferenceStore.putLong(app, "Seqrite", "PREF_OTP_GENERATED_TIME", System.currentTimeMillis() - 11 * 60 * 1000L);
        code.setText(otp);
        screen.findViewById(R.id.nxtButton).performClick();
        assertEquals(screen.getString(R.string.otp_expired), refusal.getText().toString());
        assertFalse(screen.isFinishing());
        assertEquals(Boolean.FALSE, read(true, DataStoreController.Companion.getMobileVerifyKey()));
    }

    @Test
    public void aResentCodeGoesOutAfterTheFirstSms() throws Exception {
        Activity screen = register();
        sendCode(screen, "9876543210");
        smsSent();
        // "Resend OTP": a new code, sent by a second SMS, is the one the page now checks.
        screen.findViewById(R.id.sendOtpBtn).performClick();
        idle();
        String code = smsSent().split(" ")[0];
        for (int i = 0; i < 100 && !code.equals(read(false, OTPHelper.KEY_OTP)); i++) {
            Thread.sleep(20);
            idle();
        }
        assertEquals(code, read(false, OTPHelper.KEY_OTP));
    }
}
