/*
 * Sends one text message to an address on a given SIM subscription without blocking the caller,
 * and resends it when the first attempt does not return 4. Callers use Companion.send or the
 * static sendMessage forms. These wrap the arguments in a new SmsSender and start it on its own
 * thread. The run method builds one SmsRequest and stops early unless the phone-state permission
 * is granted. It then sends through QhSmsManager, with a bounded number of timed resends. Each
 * thread gets its own instance, holding only the three final fields.
 */
package com.bratavio.platform.antitheft.backend;

import com.bratavio.lib.system.telephony.TelephonyInfo;
import com.bratavio.lib.system.telephony.sms.QhSmsManager;
import com.bratavio.core.AppController;
import kotlin.jvm.internal.DefaultConstructorMarker;
import com.bratavio.core.Logger2;
import com.bratavio.core.SmsRequest;
import com.bratavio.platform.features.FeatureChecker;

public final class SmsSender implements Runnable {
    public static final Companion Companion = new Companion(null);
    private final String sourceAddress;
    private final String message;
    private final int subscriptionId;

    public SmsSender(String sourceAddress, String message, int subscriptionId, DefaultConstructorMarker marker) {
        this(sourceAddress, message, subscriptionId);
    }

    @Override
    public void run() {
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("ANTITHEFT", 3, "SendMessageService -> run");
        }
        // Built once and reused by every resend, so each attempt carries the same address and
        // text.
        SmsRequest request = new SmsRequest(sourceAddress, message);
        // Without this permission nothing is sent and no retry is scheduled; run just logs and
        // returns.
        if (!FeatureChecker.hasPermission("android.permission.READ_PHONE_STATE")) {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("ANTITHEFT", 3, "Sending SMS failed : Permissions denied");
            }
            return;
        }
        int response = QhSmsManager.getInstance(AppController.getAppContext())
                .sendMessageOnSim(request, subscriptionId);
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("ANTITHEFT", 1, "Send Response=" + response + ":" + sourceAddress);
        }
        // Responses 5 and 6 are not retried; otherwise retry up to three times, 40 seconds apart,
        // until the response is 4.
        if (response != 5 && response != 6) {
            // The response is checked before each pass, so at most four sends happen in all. If
            // the first reply is 4 the loop never runs; if no reply is ever 4, three resends
            // follow over about 120 seconds of sleeping.
            for (int attempt = 0; attempt < 3 && response != 4; attempt++) {
                try {
                    Thread.sleep(40000L);
                } catch (InterruptedException e) {
                }
                response = QhSmsManager.getInstance(AppController.getAppContext())
                        .sendMessageOnSim(request, subscriptionId);
                if (Logger2.loggingEnabled) {
                    Logger2.logMessage("ANTITHEFT", 1, "Resend Response=" + response);
                }
            }
        }
    }

    private SmsSender(String sourceAddress, String message, int subscriptionId) {
        this.sourceAddress = sourceAddress;
        this.message = message;
        this.subscriptionId = subscriptionId;
    }

    /**
     * Static form of Companion.send on the first SIM slot, for Kotlin callers.
     */
    public static void sendMessage(String sourceAddress, String message) {
        Companion.send(sourceAddress, message, TelephonyInfo.sim1Slot);
    }

    /**
     * Static form of Companion.send, for Kotlin callers.
     */
    public static void sendMessage(String sourceAddress, String message, int subscriptionId) {
        Companion.send(sourceAddress, message, subscriptionId);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Bit 4 of mask marks subscriptionId as omitted, so the first SIM slot is used. For
         * example, mask 4 with id 2 still sends on TelephonyInfo.sim1Slot.
         */
        public static void send$default(Companion companion, String sourceAddress, String message,
                int subscriptionId, int mask, Object unused) {
            companion.send(sourceAddress, message,
                    (mask & 4) != 0 ? TelephonyInfo.sim1Slot : subscriptionId);
        }

        public final void send(String sourceAddress, String message, int subscriptionId) {
            // Returns at once; the caller gets no send result, which is only logged by run on the
            // new thread.
            new Thread(new SmsSender(sourceAddress, message, subscriptionId, null), "SendMessageServiceThread").start();
        }

        public final void sendLabelled(String label, String sourceAddress, String message, int subscriptionId) {
            new Thread(new SmsSender(sourceAddress, message, subscriptionId, null), "SendMessageServiceThread").start();
        }

        private Companion() {
        }
    }
}
