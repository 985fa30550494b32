/*
 * Runs a phone-number verification step for licensing. Each start command passes the intent's
 * country code, mobile number and module flag to a fresh instance on its own thread. That instance
 * builds a verification code, records progress under PREF_MOB_VER_STATUS in the "Mobsec"
 * preferences, and registers itself as notifier 22 to receive messages. Messages arriving through
 * onEvent are compared with the code, and a match moves the status on through startVerification. A
 * two-minute timer can end the attempt with a failure event, and scheduleSmsCheck removes the
 * notifier again after a short pause.
 */
package com.bratavio.platform.license.services;
import com.bratavio.core.ResourceUtils2;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.Looper;

import com.bratavio.lib.system.telephony.TelephonyInfo;
import com.bratavio.core.AppController;
import com.bratavio.core.ControlMessage;
import com.bratavio.core.EventListener3;
import com.bratavio.core.LicenseHelper;
import com.bratavio.core.Logger2;
import com.bratavio.core.PreferenceStore;
import com.bratavio.core.SettingsManager;
import com.bratavio.core.SmsSenderTask;
import com.bratavio.core.StringIds6;
import com.bratavio.core.StringUtils3;
import com.bratavio.platform.features.FeatureEvents;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Acts as the started Service, the Runnable executed per request, the SMS sender's result callback
 * and the event listener; per-request work happens on instances made by the three-argument
 * constructor, not on the system-created one.
 */
public class StartEvents extends Service implements Runnable, SmsSenderTask.ResultCallback, EventListener3 {
    /**
     * Extra keys read by onStartCommand to fill the three-argument constructor.
     */
    public static final String IS_OTHER_MODULE = "IS_OTHER_MODULE";
    public static final String COUNTRY_CODE = "COUNTRY_CODE";
    public static final String MOBILE_NUMBER = "MOBILE_NUMBER";
    private String countryCode = null;
    private String mobileNumber = null;
    private SmsSenderTask smsSender = null;
    /**
     * Owns verifyTimerTask while it is scheduled; cancelTimers cancels, purges and clears both.
     */
    private Timer smsTimer;
    private boolean isOtherModule = false;
    /**
     * Expected code, rebuilt by every sendVerificationSms and compared by checkIncomingSms.
     */
    private StringBuffer verificationCode;
    private TimerTask verifyTimerTask;

    public StartEvents() {
    }

    /**
     * Feeds the string's bytes, in the platform default charset, through SettingsManager.Checksum;
     * the resulting long is appended to the code in decimal form.
     */
    private long hashString(String str) {
        SettingsManager.Checksum checkRes = new SettingsManager.Checksum();
        checkRes.update(str.getBytes());
        return checkRes.getValue();
    }

    /**
     * Values come straight from the intent extras and may be null; sendVerificationSms stops the
     * service when either string is empty.
     */
    public StartEvents(boolean isOtherModule, String countryCode, String mobileNumber) {
        this.isOtherModule = isOtherModule;
        this.mobileNumber = mobileNumber;
        this.countryCode = countryCode;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Each reference is null-checked and then set to null after cancelling, so a second call, or a
     * call with nothing scheduled, does nothing.
     */
    private void cancelTimers() {
        TimerTask timerTask = this.verifyTimerTask;
        if (timerTask != null) {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("ACTIVATION", 1, "StartEvents::cancelling verifyTimerTask");
            }
            timerTask.cancel();
            this.verifyTimerTask = null;
        }
        if (this.smsTimer != null) {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("ACTIVATION", 1, "StartEvents::cancelling smsTimer");
            }
            this.smsTimer.cancel();
            // purge removes the cancelled task from the timer's queue before the timer reference
            // is dropped.
            this.smsTimer.purge();
            this.smsTimer = null;
        }
    }

    /**
     * Arms a one-shot task 120000 ms (two minutes) ahead on a new Timer; when it fires, the
     * attempt ends as a timeout.
     */
    private void startTimeoutTimer() {
        this.verifyTimerTask = new TimerTask() {
            @Override
            public void run() {
                scheduleSmsCheck();
                if (Logger2.loggingEnabled) {
                    Logger2.logMessage("ACTIVATION", 1, "Starting timer :: " + PreferenceStore.getInteger(AppController.getAppContext(), "Mobsec", "PREF_MOB_VER_STATUS", -1));
                }
                // Only a pending status of 0 is reset to -1; a status already moved to 2 or 3 is
                // kept.
                if (PreferenceStore.getInteger(AppController.getAppContext(), "Mobsec", "PREF_MOB_VER_STATUS", -1) == 0) {
                    PreferenceStore.putInt2(AppController.getAppContext(), "Mobsec", "PREF_MOB_VER_STATUS", -1);
                }
                // Posts the same event 50 with false and 56 that onResult posts when sending
                // fails.
                AppController.getInstance().postEvent(50, Boolean.valueOf(false), 56);
                FeatureEvents.logEvent("Registration", "Functionality", "Phone verification timeout.", null);
                StartEvents.this.stopSelf();
            }
        };
        Timer timer = new Timer();
        this.smsTimer = timer;
        timer.schedule(this.verifyTimerTask, 120000);
    }

    /**
     * Removes this listener from notifier 22 on a background thread after a 500 ms pause, undoing
     * requestCodeCheck; the caller does not wait for the removal.
     */
    private void scheduleSmsCheck() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(500);
                } catch (InterruptedException e) {
                    // An interruption is only printed, and the notifier is still removed.
                    e.printStackTrace();
                }
                AppController.getInstance().removeNotifier(22, StartEvents.this, 5000);
            }
        }).start();
    }

    private void sendVerificationSms() {
        if (StringUtils3.isEmpty(this.countryCode)) {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("ACTIVATION", 1, "Wrong Country code");
            }
            stopSelf();
        } else if (StringUtils3.isEmpty(this.mobileNumber)) {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("ACTIVATION", 1, "Wrong mobile number");
            }
            stopSelf();
        } else {
            // For example, country code 91 and number 9876543210 give +919876543210.
            String mobileNumberFull = "+" + this.countryCode + this.mobileNumber;
            this.verificationCode = new StringBuffer();
            // The sent flag is cleared and the status reset to -1 before building a new code, so
            // values from an earlier attempt are not carried over.
            PreferenceStore.putBoolean2(AppController.getAppContext(), "Mobsec", "PREF_MOB_VER_MSG_SENT", false);
            PreferenceStore.putInt2(AppController.getAppContext(), "Mobsec", "PREF_MOB_VER_STATUS", -1);
            String imei = TelephonyInfo.getInstance(AppController.getAppContext()).getImei1();
            StringBuilder verificationMessage = new StringBuilder(ResourceUtils2.getString2(StringIds6.phone_msg_lic_phone_verification));
            if (imei == null || imei.length() < 5) {
                // Devices without a usable IMEI only build the code from the product key; no SMS is sent.
                if (Logger2.loggingEnabled) {
                    Logger2.logMessage("ACTIVATION", 1, "*** No verification for tablet devices. Sending Product Key=" + AppController.getInstance().getProductKey());
                }
                this.verificationCode.append(AppController.getInstance().getProductKey());
                this.verificationCode.append(hashString(AppController.getInstance().getProductKey()));
            } else {
                String lenc = LicenseHelper.getEncryptedDeviceId();
                if (StringUtils3.isEmpty(lenc)) {
                    if (Logger2.loggingEnabled) {
                        Logger2.logMessage("ACTIVATION", 1, "failed to generate msg");
                    }
                    stopSelf();
                    return;
                }
                // Code = hash of the encrypted id followed by its characters picked by the first five IMEI digits.
                this.verificationCode.append(hashString(lenc));
                // Character.getNumericValue turns each IMEI digit into an index into lenc; for
                // example, an IMEI starting 35209 appends lenc's characters at 3, 5, 2, 0 and 9.
                // This means lenc needs at least ten characters to cover any digit.
                this.verificationCode.append(lenc.charAt(Character.getNumericValue(imei.charAt(0))));
                this.verificationCode.append(lenc.charAt(Character.getNumericValue(imei.charAt(1))));
                this.verificationCode.append(lenc.charAt(Character.getNumericValue(imei.charAt(2))));
                this.verificationCode.append(lenc.charAt(Character.getNumericValue(imei.charAt(3))));
                this.verificationCode.append(lenc.charAt(Character.getNumericValue(imei.charAt(4))));
                // Registers for messages before the status is set to 0 and the message text is
                // assembled.
                requestCodeCheck();
                PreferenceStore.putInt2(AppController.getAppContext(), "Mobsec", "PREF_MOB_VER_STATUS", 0);
                // The outgoing text is the localized verification string followed directly by the
                // code.
                verificationMessage.append(this.verificationCode.toString());
                if (Logger2.loggingEnabled) {
                    Logger2.logMessage("ACTIVATION", 1, "Sending message to: " + mobileNumberFull);
                }
                this.smsSender = new SmsSenderTask(ControlMessage.SMS_SOURCE, mobileNumberFull, verificationMessage.toString(), this);
                // onResult runs immediately with success and a length of 2, which starts the
                // timeout and then startVerification.
                onResult(true, 2);
            }
        }
    }

    /**
     * Subscribes this instance as notifier 22 with the argument 5000; scheduleSmsCheck later
     * removes the same subscription.
     */
    private void requestCodeCheck() {
        AppController.getInstance().addNotifier(22, this, 5000);
    }

    /**
     * Clears both timers first, then records status 3 for this module or 2 when the request came
     * from another module. It then removes the notifier and, for another module only, submits the
     * number through LicenseHelper on a separate thread.
     */
    private void startVerification() {
        cancelTimers();
        if (!this.isOtherModule) {
            PreferenceStore.putInt2(AppController.getAppContext(), "Mobsec", "PREF_MOB_VER_STATUS", 3);
        } else {
            PreferenceStore.putInt2(AppController.getAppContext(), "Mobsec", "PREF_MOB_VER_STATUS", 2);
        }
        scheduleSmsCheck();
        if (this.isOtherModule) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    LicenseHelper.submitMobileNumber(null, StartEvents.this.countryCode, StartEvents.this.mobileNumber);
                }
            }).start();
        }
    }

    /**
     * Returns 1 when the message was treated as a verification reply and 3 when it is ignored;
     * onEvent passes the value back unchanged.
     */
    private int checkIncomingSms(Object args) {
        ControlMessage smsMessage = (ControlMessage) args;
        String sourceNumber = smsMessage.getSourceNumber();
        String message = smsMessage.getMessageBody();
        if (message == null) {
            return 3;
        }
        // Only bodies starting with the expected prefix are considered. The received code is the
        // text between the first "OTP:" marker and any next one, so a body ending in "OTP:1234AB"
        // yields "1234AB".
        if (message.startsWith("Quick Heal:")) {
            String[] receivedCode = message.split("OTP:");
            if (receivedCode.length < 2) {
                return 3;
            }
            String expectedCode = this.verificationCode.toString();
            String receivedCodeStr = receivedCode[1];
            if (expectedCode == null || receivedCodeStr == null) {
                return 3;
            }
            // Matches case-insensitively against either the built code or the product key itself.
            if (expectedCode.equalsIgnoreCase(receivedCodeStr) || receivedCodeStr.equalsIgnoreCase(AppController.getInstance().getProductKey())) {
                // On dual-SIM devices a sender mismatch is only logged and the code is still
                // accepted. With one SIM, a mismatch removes the notifier and returns 1 without
                // calling startVerification.
                if (TelephonyInfo.getInstance(AppController.getAppContext()).isDualSimEnabled()) {
                    if (!sourceNumber.endsWith(this.mobileNumber)) {
                        if (Logger2.loggingEnabled) {
                            Logger2.logMessage("REGISTRATION", 1, "Message Verifying Failed. Numbers not matching.");
                        }
                        FeatureEvents.logEvent("Registration", "Functionality", "Phone verification Numbers do not match.", null);
                    }
                } else if (!sourceNumber.endsWith(this.mobileNumber)) {
                    if (Logger2.loggingEnabled) {
                        Logger2.logMessage("REGISTRATION", 1, "Message Verifying Failed. Numbers not matching.");
                    }
                    FeatureEvents.logEvent("Registration", "Functionality", "Phone verification Numbers do not match.", null);
                    scheduleSmsCheck();
                    return 1;
                }
                if (Logger2.loggingEnabled) {
                    Logger2.logMessage("REGISTRATION", 1, "Message Verifying Succeeded.");
                }
                FeatureEvents.logEvent("Registration", "Functionality", "Phone verification successful.", null);
                startVerification();
                return 1;
            }
        }
        return 3;
    }

    @Override
    public void onResult(boolean smsSendSucc, int messageLen) {
        SmsSenderTask smsSenderTask = this.smsSender;
        if (smsSenderTask != null) {
            Looper smsSenderLooper = smsSenderTask.looper;
            if (smsSenderLooper != null) {
                smsSenderLooper.quit();
            }
        }
        if (smsSendSucc) {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("ACTIVATION", 1, "onSMSComplete.StartSucc");
            }
            FeatureEvents.logEvent("Registration", "Functionality", "Phone verification Message sent success.", null);
            PreferenceStore.putBoolean2(AppController.getAppContext(), "Mobsec", "PREF_MOB_VER_MSG_SENT", true);
            // Status 3 is set only by startVerification for this module, so the service just stops
            // here.
            if (PreferenceStore.getInteger(AppController.getAppContext(), "Mobsec", "PREF_MOB_VER_STATUS", -1).intValue() == 3) {
                stopSelf();
                return;
            }
            // Order matters here: the timeout is armed, the status is set to 0, and then
            // startVerification runs, which begins by cancelling the timers.
            startTimeoutTimer();
            PreferenceStore.putInt2(AppController.getAppContext(), "Mobsec", "PREF_MOB_VER_STATUS", 0);
            startVerification();
            return;
        }
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("ACTIVATION", 1, "onSMSComplete.StartFail");
        }
        // On a failed send the status goes back to -1, failure is posted, the notifier is removed
        // and the service stops.
        PreferenceStore.putInt2(AppController.getAppContext(), "Mobsec", "PREF_MOB_VER_STATUS", -1);
        AppController.getInstance().postEvent(50, Boolean.valueOf(false), 56);
        scheduleSmsCheck();
        FeatureEvents.logEvent("Registration", "Functionality", "Phone verification Message sent Failed.", null);
        stopSelf();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String countryCode2 = null;
        String mobileNumber2 = null;
        boolean isOtherModule2 = false;
        if (intent != null) {
            isOtherModule2 = intent.getBooleanExtra(IS_OTHER_MODULE, false);
            countryCode2 = intent.getStringExtra(COUNTRY_CODE);
            mobileNumber2 = intent.getStringExtra(MOBILE_NUMBER);
        }
        new Thread(new StartEvents(isOtherModule2, countryCode2, mobileNumber2)).start();
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void run() {
        sendVerificationSms();
    }

    @Override
    public int onEvent(int messageCode, Object args) {
        switch (messageCode) {
            case 1:
                return checkIncomingSms(args);
            default:
                return 2;
        }
    }
}
