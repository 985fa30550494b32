/*
 * Sends one SMS at a time and blocks the calling worker thread until the per-part sent and
 * delivery broadcasts settle a status for the SmsRequest. sendMessage checks the request and
 * splits the text. It builds a sent and a delivery PendingIntent per part, tagged with a random
 * message id, then picks a dual-SIM or default SmsManager path and waits on a shared lock. The two
 * BroadcastReceivers forward broadcast results into the singleton's onSentReport and
 * onDeliveryReport, which fill a per-part status array under that same lock and notify the waiting
 * thread. A caller timeout interrupts the waiting thread, and a delivery timeout forces a final
 * status.
 */
package com.bratavio.lib.system.telephony.sms;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.telephony.MSimSmsManager;
import android.telephony.MultiSimSmsManager;
import android.telephony.PhoneNumberUtils;
import android.telephony.SmsManager;
import android.telephony.gemini.GeminiSmsManager;

import com.bratavio.lib.system.telephony.TelephonyInfo;
import com.bratavio.core.Logger2;
import com.bratavio.core.BackgroundHandler;
import com.bratavio.core.PhoneNumberUtils2;
import com.bratavio.core.SendState;
import com.bratavio.core.SmsRequest;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.UUID;

public class QhSmsManager {

    /**
     * Handles the broadcast fired by each part's sent PendingIntent. getResultCode is the result
     * set on that broadcast, and the Uri data carries the message id and part index that
     * onSentReport matches against the running send.
     */
    public static class SmsSentReceiver extends BroadcastReceiver {
        /**
         * Extra key holding the detail code; when the extra is missing, the default 0 is passed
         * on.
         */
        private String errorCodeKey = "errorCode";

        @Override
        public void onReceive(Context context, Intent intent) {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("SMS", 1, "sms sent");
            }
            int errorCode = 0;
            // The read is guarded so that a failure only logs and keeps errorCode at 0, and the
            // report is still forwarded.
            try {
                errorCode = intent.getIntExtra(this.errorCodeKey, 0);
            } catch (Exception e) {
                if (Logger2.loggingEnabled) {
                    Logger2.logMessage("SMS", 5, "SmsSentReceiver could not get error code " + e.toString());
                }
            }
            // getInstance wraps the application context, so a report that arrives before any send
            // creates the singleton and is then dropped because no message id is set.
            QhSmsManager.getInstance(context).onSentReport(intent.getData(), getResultCode(), errorCode);
        }
    }

    public static class SmsDeliveredReceiver extends BroadcastReceiver {
        /**
         * Only the broadcast result code and the Uri are forwarded; no error extra is read for
         * delivery.
         */
        public void onReceive(Context context, Intent intent) {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("SMS", 1, "sms delivered");
            }
            QhSmsManager.getInstance(context).onDeliveryReport(intent.getData(), getResultCode());
        }
    }

    /**
     * Lazily created single instance shared by sendMessage and both receivers, so reports reach
     * the object whose thread is waiting.
     */
    private static QhSmsManager instance = null;
    /**
     * One slot per part of the current send, 0 until that part reports; null between sends.
     */
    private int[] statuses;
    /**
     * When tryAcquire fails, sendMessage returns 0 without sending. It is released after the wait
     * finishes and on the empty-split return.
     */
    private final SendState sendState = new SendState();
    private Context appContext;
    /**
     * Random id placed in every PendingIntent Uri of the current send; reports carrying another
     * id, or arriving while this is null, are discarded.
     */
    private String messageId;
    /**
     * True while a part whose sent report mapped to 8 is awaiting its delivery report or the
     * delivery timeout.
     */
    private boolean waitingForDelivery;
    /**
     * Index of the part whose report last woke the sender, read as soon as wait returns.
     */
    private int resultIndex;
    /**
     * Guards every per-send field. The sending thread releases it while inside wait, which is what
     * lets the receivers, the timers and cancelSend enter.
     */
    private final Object lock = new Object();
    /**
     * Thread currently blocked in a send, which cancelSend interrupts.
     */
    private Thread sendingThread;
    /**
     * Posted with the caller's timeout. Interrupting the sender ends its wait with 0 if no report
     * had woken it yet, or with 3 otherwise.
     */
    private Runnable timeoutRunnable = new Runnable() {
        public void run() {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("SMS", 1, "Aborting since timed out");
            }
            cancelSend();
        }
    };
    /**
     * Runs 10000 ms after a sent report mapped to 8. If still waiting, it marks the last slot 9
     * and wakes the sender, which returns 9 because 9 is not 4.
     */
    private Runnable deliveryTimeoutRunnable = new Runnable() {
        public void run() {
            synchronized (lock) {
                if (waitingForDelivery) {
                    waitingForDelivery = false;
                    statuses[statuses.length - 1] = 9;
                    resultIndex = statuses.length - 1;
                    lock.notify();
                }
            }
        }
    };

    /**
     * Synchronized so concurrent first calls build one instance; later calls ignore the context
     * they pass.
     */
    public static synchronized QhSmsManager getInstance(Context context) {
        if (instance == null) {
            instance = new QhSmsManager(context.getApplicationContext());
        }
        return instance;
    }

    private QhSmsManager(Context context) {
        this.appContext = context;
    }

    /**
     * Sends on sim1Slot with a timeout of 0, so no timer is posted and only reports or cancelSend
     * end the wait.
     */
    public int sendMessageDefault(SmsRequest request) {
        return sendMessageWithTimeout(request, 0);
    }

    public int sendMessageWithTimeout(SmsRequest request, long timeoutMs) {
        return sendMessage(request, timeoutMs, TelephonyInfo.sim1Slot);
    }

    /**
     * Also passes a timeout of 0, so only the reports or cancelSend end this send.
     */
    public int sendMessageOnSim(SmsRequest request, int slot) {
        return sendMessage(request, 0, slot);
    }

    /**
     * Interrupts only a thread that is inside a send; with none running it does nothing. The
     * sender releases the lock while it waits, so this call can get the lock without waiting for
     * the send to end.
     */
    public void cancelSend() {
        synchronized (lock) {
            if (sendingThread != null) {
                sendingThread.interrupt();
            }
        }
    }

    /**
     * Returns the final status, which is also set on the request. The number must be non-null and
     * pass isGlobalPhoneNumber (else 5), and the text must be non-empty (else 6).
     */
    public int sendMessage(SmsRequest request, long timeoutMs, int slot) {
        // The method blocks in lock.wait until reports arrive, so it refuses to run on the main
        // looper thread.
        if (Looper.getMainLooper().getThread().equals(Thread.currentThread())) {
            throw new UnsupportedOperationException("Cannot send message from main thread");
        }
        String phoneNumber = request.getPhoneNumber();
        String message = request.getMessage();
        if (phoneNumber == null || !PhoneNumberUtils.isGlobalPhoneNumber(phoneNumber)) {
            request.setStatus(5);
            return 5;
        } else if (message == null || message.length() == 0) {
            request.setStatus(6);
            return 6;
        } else {
            // 1 while taking the gate, 2 once it is held. A status still at 2 after the wait loop
            // means no report decided the send.
            request.setStatus(1);
            ArrayList<String> parts;
            if (!this.sendState.tryAcquire()) {
                request.setStatus(0);
                return 0;
            }
            request.setStatus(2);
            boolean isMSim = false;
            boolean isGemini = false;
            // Splitting uses MSimSmsManager, then GeminiSmsManager, then the default manager.
            // Exception and Error are both caught so that a missing or unusable platform class
            // falls through to the next choice; the flags set here pick the send path on older
            // dual-SIM devices.
            if (TelephonyInfo.getInstance(this.appContext).isDualSimEnabled()) {
                try {
                    Class.forName("android.telephony.MSimSmsManager");
                    parts = MSimSmsManager.getDefault().divideMessage(message);
                    isMSim = true;
                } catch (Exception | Error exception) {
                    try {
                        Class.forName("android.telephony.gemini.GeminiSmsManager");
                        parts = GeminiSmsManager.divideMessage(message);
                        isGemini = true;
                    } catch (Exception | Error exception2) {
                        parts = SmsManager.getDefault().divideMessage(message);
                    }
                }
            } else {
                parts = SmsManager.getDefault().divideMessage(message);
            }
            // An empty split gives 6 and must release the gate itself, since this return skips the
            // release at the end.
            if (parts == null || parts.size() <= 0) {
                request.setStatus(6);
                this.sendState.release();
                return 6;
            }
            int numParts = parts.size();
            ArrayList<PendingIntent> sentIntents = new ArrayList<>(numParts);
            ArrayList<PendingIntent> deliveryIntents = new ArrayList<>(numParts);
            // Per-send state is set up before any PendingIntent exists, so each report finds the
            // id and array it is matched against.
            synchronized (this.lock) {
                this.sendingThread = Thread.currentThread();
                this.statuses = new int[numParts];
                this.messageId = UUID.randomUUID().toString();
            }
            // The Uri has an empty scheme, the message id as its scheme-specific part, and the
            // part index as its fragment. For 3 parts the fragments are "0", "1" and "2", so each
            // sent report fills its own slot.
            for (int i = 0; i < numParts; i++) {
                Intent sendIntent = new Intent(this.appContext, SmsSentReceiver.class);
                sendIntent.setData(Uri.fromParts("", this.messageId, Integer.toString(i)));
                sentIntents.add(PendingIntent.getBroadcast(this.appContext, 0, sendIntent, 0));
            }
            // Every delivery Intent carries fragment numParts - 1, for example "2" for 3 parts, so
            // any delivery report lands in the last slot. With equal data, request code 0 and
            // flags 0, getBroadcast gives back the same PendingIntent for each part.
            for (int i = 0; i < numParts; i++) {
                Intent deliveryIntent = new Intent(this.appContext, SmsDeliveredReceiver.class);
                deliveryIntent.setData(Uri.fromParts("", this.messageId, Integer.toString(numParts - 1)));
                deliveryIntents.add(PendingIntent.getBroadcast(this.appContext, 0, deliveryIntent, 0));
            }
            // The lock is held from before the send until wait releases it. A receiver therefore
            // cannot record or notify until the sender is waiting, and no notify is lost before
            // the wait starts.
            synchronized (this.lock) {
                if (Logger2.loggingEnabled) {
                    Logger2.logMessage("SMS", 1, "Time out for send  : " + timeoutMs);
                }
                // A timeout of 0 or less posts no timer, so the wait ends only through reports or
                // cancelSend.
                if (timeoutMs > 0) {
                    BackgroundHandler.getInstance().postDelayed(this.timeoutRunnable, timeoutMs);
                }
                try {
                    // Route choice: a single-SIM device uses the default manager. Lollipop or
                    // later tries the subscription lookup, then the default manager. Older
                    // dual-SIM devices use MSim or Gemini as found during splitting; otherwise
                    // they try MultiSimSmsManager, then a sendMultipartTextMessageExt method, then
                    // the default manager.
                    if (!TelephonyInfo.getInstance(this.appContext).isDualSimEnabled()) {
                        if (Logger2.loggingEnabled) {
                            Logger2.logMessage("SMS", 1, "Single Sim device, send using default");
                        }
                        SmsManager.getDefault().sendMultipartTextMessage(phoneNumber, null, parts, sentIntents, deliveryIntents);
                    } else if (PhoneNumberUtils2.isLollipopOrLater()) {
                        boolean sent = sendViaSubscriptionManager(this.appContext, phoneNumber, parts, sentIntents, deliveryIntents, slot);
                        if (Logger2.loggingEnabled) {
                            Logger2.logMessage("SMS", 1, "send :: Lollipop send success : " + sent);
                        }
                        if (!sent) {
                            SmsManager.getDefault().sendMultipartTextMessage(phoneNumber, null, parts, sentIntents, deliveryIntents);
                        }
                    } else if (isMSim) {
                        sendViaMSim(this.appContext, phoneNumber, parts, sentIntents, deliveryIntents, slot);
                    } else if (isGemini) {
                        sendViaGemini(this.appContext, phoneNumber, parts, sentIntents, deliveryIntents, slot);
                    } else if (!tryMultiSimSend(this.appContext, phoneNumber, parts, sentIntents, deliveryIntents, slot)
                            && !tryAlternativeSend(this.appContext, phoneNumber, parts, sentIntents, deliveryIntents, slot)) {
                        // The default manager is used only when both reflective attempts return
                        // false.
                        SmsManager.getDefault().sendMultipartTextMessage(phoneNumber, null, parts, sentIntents, deliveryIntents);
                    }
                    if (Logger2.loggingEnabled) {
                        Logger2.logMessage("SMS", 1, "Msgs sent :: waiting for processing");
                    }
                    // Wait for the sent/delivery reports; interruption aborts the wait
                    for (int pendingIntent = 0; pendingIntent < numParts; pendingIntent++) {
                        // Each pass consumes one notify, for at most numParts passes. Example with
                        // 3 parts that all report 4: after parts 0 and 1, collected is 0 and
                        // resultIndex is below 2, so the loop goes on; part 2 makes collected 4
                        // and ends it with 4. A part reporting 7 ends it at once with 7.
                        try {
                            this.lock.wait();
                            int status = this.statuses[this.resultIndex];
                            int collected = collectedStatus(numParts);
                            if (status != 4) {
                                request.setStatus(status);
                                break;
                            } else if (collected != 0 || this.resultIndex == numParts - 1) {
                                request.setStatus(collected != 0 ? collected : status);
                                break;
                            }
                        } catch (InterruptedException e) {
                            // Interruption by cancelSend or the send timeout gives 0 when it hits
                            // the first pass, before any report woke the sender; on any later pass
                            // it gives 3.
                            if (pendingIntent == 0) {
                                request.setStatus(0);
                            } else {
                                request.setStatus(3);
                            }
                            break;
                        }
                    }
                    // Status 2 here means every pass ran without a decision, which is counted as
                    // 4. Any decided status, success included, cancels all PendingIntents of this
                    // send.
                    if (request.getStatus() == 2) {
                        request.setStatus(4);
                    } else {
                        for (int i = 0; i < numParts; i++) {
                            ((PendingIntent) sentIntents.get(i)).cancel();
                            ((PendingIntent) deliveryIntents.get(i)).cancel();
                        }
                    }
                } catch (Exception e) {
                    // Any Exception or Error from a send path yields 8, and the cleanup below
                    // still runs.
                    request.setStatus(8);
                    if (Logger2.loggingEnabled) {
                        Logger2.logWithThrowable("SMS", 5, "Send Message error : " + e.getMessage(), e);
                    }
                } catch (Error error) {
                    request.setStatus(8);
                    if (Logger2.loggingEnabled) {
                        Logger2.logWithThrowable("SMS", 5, "Send Message error : " + error.getMessage(), error);
                    }
                }
                if (Logger2.loggingEnabled) {
                    Logger2.logMessage("SMS", 1, "_bWaitingForDelivery :: " + this.waitingForDelivery);
                }
                // Drops a pending delivery wait and its timer so neither acts after this send has
                // ended.
                if (this.waitingForDelivery) {
                    this.waitingForDelivery = false;
                    BackgroundHandler.getInstance().removeCallbacks(this.deliveryTimeoutRunnable);
                }
                // With these cleared, onSentReport and onDeliveryReport drop any report still in
                // flight for this message id.
                this.sendingThread = null;
                this.statuses = null;
                this.messageId = null;
                if (timeoutMs > 0) {
                    BackgroundHandler.getInstance().removeCallbacks(this.timeoutRunnable);
                }
            }
            int result = request.getStatus();
            // Released outside the lock and after cleanup, so the next send starts with the
            // per-send fields already reset.
            this.sendState.release();
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("SMS", 1, "send message success : " + request.getStatus());
            }
            return result;
        }
    }

    /**
     * Returns the first failed part status, 4 when every part reported 4, or 0 while parts are
     * still outstanding. Status 8 is left out because it waits for a delivery report.
     */
    private int collectedStatus(int numParts) {
        // Examples: [4,8,0] skips the 8, finds the 0 and returns 0; [4,4,6] returns 6; [4,4,4]
        // returns 4.
        boolean allSent = true;
        for (int i = 0; i < numParts; i++) {
            int s = this.statuses[i];
            if (s != 0 && s != 4 && s != 8) {
                return s;
            }
            if (s != 4) {
                allSent = false;
            }
        }
        return allSent ? 4 : 0;
    }

    /**
     * Scans the public methods of the default manager's runtime class. The first method named
     * getSmsManagerForSubscriptionId or getSmsManagerForSubscriber is invoked statically with the
     * id. If neither name exists, the default manager is returned, and invoke failures propagate
     * to the caller.
     */
    @TargetApi(21)
    private SmsManager getSmsManager(int subcriptionId) throws IllegalAccessException, InvocationTargetException {
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("SMS", 1, "getSmsManager(int)");
        }
        SmsManager smsManager = SmsManager.getDefault();
        for (Method method : smsManager.getClass().getMethods()) {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("SMS", 1, "Method is : " + method);
            }
            if (method.getName().equals("getSmsManagerForSubscriptionId")) {
                smsManager = (SmsManager) method.invoke(SmsManager.class, new Object[]{Integer.valueOf(subcriptionId)});
                if (Logger2.loggingEnabled) {
                    Logger2.logMessage("SMS", 1, "getSmsManager :: found getSmsManagerForSubscriptionId");
                }
                break;
            } else if (method.getName().equals("getSmsManagerForSubscriber")) {
                smsManager = (SmsManager) method.invoke(SmsManager.class, new Object[]{Integer.valueOf(subcriptionId)});
                if (Logger2.loggingEnabled) {
                    Logger2.logMessage("SMS", 1, "getSmsManager :: found getSmsManagerForSubscriber");
                }
                break;
            }
        }
        return smsManager;
    }

    /**
     * Same lookup with a long id, chosen when getSubId returns long[].
     */
    @TargetApi(21)
    private SmsManager getSmsManager(long subcriptionId) throws IllegalAccessException, InvocationTargetException {
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("SMS", 1, "getSmsManager(long)");
        }
        SmsManager smsManager = SmsManager.getDefault();
        for (Method method : smsManager.getClass().getMethods()) {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("SMS", 1, "Method is : " + method);
            }
            if (method.getName().equals("getSmsManagerForSubscriptionId")) {
                smsManager = (SmsManager) method.invoke(SmsManager.class, new Object[]{Long.valueOf(subcriptionId)});
                if (Logger2.loggingEnabled) {
                    Logger2.logMessage("SMS", 1, "getSmsManager :: found getSmsManagerForSubscriptionId");
                }
                break;
            } else if (method.getName().equals("getSmsManagerForSubscriber")) {
                smsManager = (SmsManager) method.invoke(SmsManager.class, new Object[]{Long.valueOf(subcriptionId)});
                if (Logger2.loggingEnabled) {
                    Logger2.logMessage("SMS", 1, "getSmsManager :: found getSmsManagerForSubscriber");
                }
                break;
            }
        }
        return smsManager;
    }

    /**
     * Returns true once the parts were handed to a per-subscription manager. It returns false when
     * SubscriptionManager, getSubId or a subscription id is unavailable or reflection fails, and
     * sendMessage then falls back to the default manager. Other runtime exceptions reach
     * sendMessage's catch and give 8.
     */
    private boolean sendViaSubscriptionManager(Context context, String recipient, ArrayList<String> messages, ArrayList<PendingIntent> sentIntents, ArrayList<PendingIntent> deliveredIntents, int simId) {
        // Slot remap: a requested sim1Slot becomes sim2Slot when imsi1 passes isValidImsi, and a
        // requested sim2Slot becomes sim1Slot when imsi2 does; any other case keeps the slot.
        if (PhoneNumberUtils2.isValidImsi(TelephonyInfo.getInstance(context).getImsi1()) && simId == TelephonyInfo.sim1Slot) {
            simId = TelephonyInfo.sim2Slot;
        } else if (PhoneNumberUtils2.isValidImsi(TelephonyInfo.getInstance(context).getImsi2()) && simId == TelephonyInfo.sim2Slot) {
            simId = TelephonyInfo.sim1Slot;
        }
        try {
            Method getSubIds;
            Class subClass = Class.forName("android.telephony.SubscriptionManager");
            // getSubId(int) is tried first, then getSubId(long). Its return type, long[] or int[],
            // selects the getSmsManager overload, and only the first id in the array is used.
            try {
                getSubIds = subClass.getMethod("getSubId", new Class[]{Integer.TYPE});
            } catch (NoSuchMethodException e) {
                getSubIds = subClass.getMethod("getSubId", new Class[]{Long.TYPE});
            }
            Class getSubIdsReturnType = getSubIds.getReturnType();
            if (getSubIdsReturnType.equals(long[].class)) {
                long[] subIds = (long[]) getSubIds.invoke(subClass, new Object[]{Integer.valueOf(simId)});
                if (subIds == null || subIds.length == 0) {
                    if (Logger2.loggingEnabled) {
                        Logger2.logMessage("SMS", 1, "Sub ids are null or empty");
                    }
                    return false;
                }
                getSmsManager(subIds[0]).sendMultipartTextMessage(recipient, null, messages, sentIntents, deliveredIntents);
                if (Logger2.loggingEnabled) {
                    Logger2.logMessage("SMS", 1, "Sent from long sim slot : " + simId);
                }
            } else if (getSubIdsReturnType.equals(int[].class)) {
                int[] intSubIds = (int[]) getSubIds.invoke(subClass, new Object[]{Integer.valueOf(simId)});
                if (intSubIds == null || intSubIds.length == 0) {
                    if (Logger2.loggingEnabled) {
                        Logger2.logMessage("SMS", 1, "Sub ids are null or empty");
                    }
                    return false;
                }
                getSmsManager(intSubIds[0]).sendMultipartTextMessage(recipient, null, messages, sentIntents, deliveredIntents);
                if (Logger2.loggingEnabled) {
                    Logger2.logMessage("SMS", 1, "Sent from int sim slot : " + simId);
                }
            }
            return true;
        } catch (NoSuchMethodException exception) {
            if (Logger2.loggingEnabled) {
                Logger2.logWithThrowable("SMS", 1, "sendSmsForLollipop", exception);
            }
            return false;
        } catch (ClassNotFoundException exception2) {
            if (Logger2.loggingEnabled) {
                Logger2.logWithThrowable("SMS", 1, "sendSmsForLollipop", exception2);
            }
            return false;
        } catch (InvocationTargetException exception3) {
            if (Logger2.loggingEnabled) {
                Logger2.logWithThrowable("SMS", 1, "sendSmsForLollipop", exception3);
            }
            return false;
        } catch (IllegalAccessException exception4) {
            if (Logger2.loggingEnabled) {
                Logger2.logWithThrowable("SMS", 1, "sendSmsForLollipop", exception4);
            }
            return false;
        }
    }

    /**
     * A requested sim1Slot is kept when imsi1 fails isValidImsi and becomes sim2Slot otherwise;
     * sim2Slot mirrors this using imsi2. Any other slot value sends nothing and raises no error.
     */
    private void sendViaMSim(Context context, String recipient, ArrayList<String> messages, ArrayList<PendingIntent> sentIntents, ArrayList<PendingIntent> deliveredIntents, int simId) {
        if (simId == TelephonyInfo.sim1Slot) {
            if (!PhoneNumberUtils2.isValidImsi(TelephonyInfo.getInstance(context).getImsi1())) {
                simId = TelephonyInfo.sim1Slot;
                if (Logger2.loggingEnabled) {
                    Logger2.logMessage("SMS", 5, "Send Message-> isMSimSmsManager -> getSimIdentifier1");
                }
            } else {
                simId = TelephonyInfo.sim2Slot;
                if (Logger2.loggingEnabled) {
                    Logger2.logMessage("SMS", 5, "Send Message-> isMSimSmsManager -> getSimIdentifier1");
                }
            }
            MSimSmsManager.getDefault().sendMultipartTextMessage(recipient, null, messages, sentIntents, deliveredIntents, simId);
        } else if (simId == TelephonyInfo.sim2Slot) {
            if (!PhoneNumberUtils2.isValidImsi(TelephonyInfo.getInstance(context).getImsi2())) {
                simId = TelephonyInfo.sim2Slot;
                if (Logger2.loggingEnabled) {
                    Logger2.logMessage("SMS", 5, "Send Message-> isMSimSmsManager -> getSimIdentifier2");
                }
            } else {
                simId = TelephonyInfo.sim1Slot;
                if (Logger2.loggingEnabled) {
                    Logger2.logMessage("SMS", 5, "Send Message-> isMSimSmsManager -> getSimIdentifier2");
                }
            }
            MSimSmsManager.getDefault().sendMultipartTextMessage(recipient, null, messages, sentIntents, deliveredIntents, simId);
        }
    }

    /**
     * Same slot mapping as sendViaMSim; GeminiSmsManager takes the slot between the parts and the
     * intent lists.
     */
    private void sendViaGemini(Context context, String recipient, ArrayList<String> messages, ArrayList<PendingIntent> sentIntents, ArrayList<PendingIntent> deliveredIntents, int simId) {
        if (simId == TelephonyInfo.sim1Slot) {
            if (!PhoneNumberUtils2.isValidImsi(TelephonyInfo.getInstance(context).getImsi1())) {
                simId = TelephonyInfo.sim1Slot;
                if (Logger2.loggingEnabled) {
                    Logger2.logMessage("SMS", 5, "Send Message-> isGeminiSmsManager -> getSimIdentifier1");
                }
            } else {
                simId = TelephonyInfo.sim2Slot;
                if (Logger2.loggingEnabled) {
                    Logger2.logMessage("SMS", 5, "Send Message-> isGeminiSmsManager -> getSimIdentifier1");
                }
            }
            GeminiSmsManager.sendMultipartTextMessageGemini(recipient, null, messages, simId, sentIntents, deliveredIntents);
        } else if (simId == TelephonyInfo.sim2Slot) {
            if (!PhoneNumberUtils2.isValidImsi(TelephonyInfo.getInstance(context).getImsi2())) {
                simId = TelephonyInfo.sim2Slot;
                if (Logger2.loggingEnabled) {
                    Logger2.logMessage("SMS", 5, "Send Message-> isGeminiSmsManager -> getSimIdentifier2");
                }
            } else {
                simId = TelephonyInfo.sim1Slot;
                if (Logger2.loggingEnabled) {
                    Logger2.logMessage("SMS", 5, "Send Message-> isGeminiSmsManager -> getSimIdentifier2");
                }
            }
            GeminiSmsManager.sendMultipartTextMessageGemini(recipient, null, messages, simId, sentIntents, deliveredIntents);
        }
    }

    /**
     * Returns false at once when MultiSimSmsManager cannot be loaded. It then applies the same
     * slot remap as sendViaSubscriptionManager and uses the manager for that slot.
     */
    private boolean tryMultiSimSend(Context context, String recipient, ArrayList<String> messages, ArrayList<PendingIntent> sentIntents, ArrayList<PendingIntent> deliveredIntents, int simId) {
        try {
            Class.forName("android.telephony.MultiSimSmsManager");
        } catch (Exception e) {
            return false;
        }
        if (PhoneNumberUtils2.isValidImsi(TelephonyInfo.getInstance(context).getImsi1()) && simId == TelephonyInfo.sim1Slot) {
            simId = TelephonyInfo.sim2Slot;
        } else if (PhoneNumberUtils2.isValidImsi(TelephonyInfo.getInstance(context).getImsi2()) && simId == TelephonyInfo.sim2Slot) {
            simId = TelephonyInfo.sim1Slot;
        }
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("SMS", 1, "QhSmsManager.tryMultiSimSmsManager :: simID : " + simId);
        }
        SmsManager multipartSmsmanager = MultiSimSmsManager.getDefault(simId);
        Class<? extends SmsManager> cls = multipartSmsmanager.getClass();
        Method[] declaredMethods = cls.getDeclaredMethods();
        // The first declared method whose signature text contains sendMultipartTextMessage decides
        // the outcome. A public method of that name with five arguments is resolved and invoked,
        // giving true; any throw, including a missing overload, gives false. With no such method,
        // the result is false.
        for (int counter = 0; counter < declaredMethods.length; counter++) {
            try {
                if (declaredMethods[counter].toString().contains("sendMultipartTextMessage")) {
                    Class[] classesArray = new Class[]{String.class, String.class, ArrayList.class, ArrayList.class, ArrayList.class};
                    Method sendMethod = cls.getMethod(declaredMethods[counter].getName(), classesArray);
                    sendMethod.invoke(multipartSmsmanager, new Object[]{recipient, null, messages, sentIntents, deliveredIntents});
                    if (Logger2.loggingEnabled) {
                        Logger2.logMessage("SMS", 1, "QhSmsManager.tryMultiSimSmsManager :: Sent");
                    }
                    return true;
                }
            } catch (Exception e) {
                if (Logger2.loggingEnabled) {
                    Logger2.logWithThrowable("SMS", 1, "QhSmsManager.tryMultiSimSmsManager :: Exception ", e);
                }
                return false;
            } catch (Error error) {
                if (Logger2.loggingEnabled) {
                    Logger2.logWithThrowable("SMS", 1, "QhSmsManager.tryMultiSimSmsManager :: Exception ", error);
                }
                return false;
            }
        }
        return false;
    }

    /**
     * Maps a broadcast result code to a request status. Activity.RESULT_OK gives 4.
     * SmsManager's generic failure gives 8, with the "errorCode" extra only logged. Radio off
     * and no service give 7, and null PDU gives 6. Unknown codes give 8.
     */
    private int mapErrorStatus(int errorCode, int reserved) {
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("SMS", 1, "getStatus : " + errorCode + " : " + reserved);
        }
        switch (errorCode) {
            case Activity.RESULT_OK:
                return 4;
            case SmsManager.RESULT_ERROR_GENERIC_FAILURE:
                if (Logger2.loggingEnabled) {
                    Logger2.logMessage("SMS", 5, "Got generic failure error with code " + reserved);
                }
                return 8;
            case SmsManager.RESULT_ERROR_RADIO_OFF:
            case SmsManager.RESULT_ERROR_NO_SERVICE:
                return 7;
            case SmsManager.RESULT_ERROR_NULL_PDU:
                return 6;
            default:
                return 8;
        }
    }

    /**
     * Applies the same slot remap, then looks on the default SmsManager for a method named
     * sendMultipartTextMessageExt that takes a Bundle and an int slot, invoked with a null Bundle.
     * The first matching name decides the result: true after invoke, false on any throw. With no
     * match, it returns false.
     */
    private boolean tryAlternativeSend(Context context, String recipient, ArrayList<String> messages, ArrayList<PendingIntent> sentIntents, ArrayList<PendingIntent> deliveredIntents, int simId) {
        if (PhoneNumberUtils2.isValidImsi(TelephonyInfo.getInstance(context).getImsi1()) && simId == TelephonyInfo.sim1Slot) {
            simId = TelephonyInfo.sim2Slot;
        } else if (PhoneNumberUtils2.isValidImsi(TelephonyInfo.getInstance(context).getImsi2()) && simId == TelephonyInfo.sim2Slot) {
            simId = TelephonyInfo.sim1Slot;
        }
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("SMS", 5, "Send Message-> !isMSimSmsManager -> !isGeminiSmsManager -> !getSimIdentifier1");
        }
        SmsManager smsMgr = SmsManager.getDefault();
        Class<? extends SmsManager> cls = smsMgr.getClass();
        for (Method method : cls.getDeclaredMethods()) {
            if (method.toString().contains("sendMultipartTextMessageExt")) {
                Class[] classesArray = new Class[]{String.class, String.class, ArrayList.class, ArrayList.class, ArrayList.class, Bundle.class, Integer.TYPE};
                try {
                    Method sendMethod = cls.getMethod(method.getName(), classesArray);
                    sendMethod.invoke(smsMgr, new Object[]{recipient, null, messages, sentIntents, deliveredIntents, null, Integer.valueOf(simId)});
                    if (Logger2.loggingEnabled) {
                        Logger2.logMessage("SMS", 1, "QhSmsManager.tryAlternative :: Sent");
                    }
                    return true;
                } catch (Exception e) {
                    e.printStackTrace();
                    return false;
                } catch (Error error) {
                    error.printStackTrace();
                    return false;
                }
            }
        }
        return false;
    }

    /**
     * Runs on the receiver's thread and blocks on the lock until the sender is inside wait.
     */
    public void onSentReport(Uri data, int result, int errorCode) {
        synchronized (this.lock) {
            if (this.messageId != null) {
                // Reports from another send fail this check and are dropped, and the empty catch
                // drops a non-numeric fragment.
                if (data.getSchemeSpecificPart().equals(this.messageId)) {
                    String partNum = data.getFragment();
                    int message;
                    try {
                        message = Integer.parseInt(partNum);
                        if (message >= 0) {
                            if (message <= this.statuses.length) {
                                int status = mapErrorStatus(result, errorCode);
                                this.statuses[message] = status;
                                this.resultIndex = message;
                                // A mapped 8 does not wake the sender. It arms the 10000 ms
                                // delivery timer and waits for a delivery report to overwrite that
                                // slot. Any other status wakes the sender and clears a pending
                                // delivery wait.
                                if (status != 8) {
                                    this.lock.notify();
                                    this.waitingForDelivery = false;
                                } else {
                                    BackgroundHandler.getInstance().postDelayed(this.deliveryTimeoutRunnable, 10000);
                                    this.waitingForDelivery = true;
                                }
                            }
                        }
                    } catch (NumberFormatException e) {
                    }
                }
            }
        }
    }

    /**
     * Acts only while waitingForDelivery is set, which happens after a sent report mapped to 8; at
     * any other time, delivery reports are ignored even on success. Because every delivery Uri
     * names the last part, message is numParts - 1 here.
     */
    public void onDeliveryReport(Uri data, int result) {
        synchronized (this.lock) {
            if (this.messageId != null) {
                if (data.getSchemeSpecificPart().equals(this.messageId)) {
                    String partNum = data.getFragment();
                    int message;
                    try {
                        message = Integer.parseInt(partNum);
                        if (message >= 0) {
                            if (message <= this.statuses.length) {
                                // RESULT_OK gives 4, and every other delivery result gives 8.
                                int status = 8;
                                switch (result) {
                                    case Activity.RESULT_OK:
                                        status = 4;
                                        break;
                                }
                                // The delivery timer is removed before the slot is written, so it
                                // cannot overwrite this result with 9.
                                if (this.waitingForDelivery) {
                                    this.waitingForDelivery = false;
                                    BackgroundHandler.getInstance().removeCallbacks(this.deliveryTimeoutRunnable);
                                    this.statuses[message] = status;
                                    this.resultIndex = message;
                                    this.lock.notify();
                                }
                            }
                        }
                    } catch (NumberFormatException e) {
                    }
                }
            }
        }
    }
}
