/*
 * Tracks phone call state across broadcasts and reports each transition through
 * AppController.notifyEvent with event 35, the current number and a code. The state lives in
 * static fields, so it carries over between broadcasts and receiver instances. A NEW_OUTGOING_CALL
 * broadcast only records the number. PHONE_STATE and PHONE_STATE_EXT broadcasts drive the RINGING,
 * OFFHOOK and IDLE transitions, and each state is acted on once until the state changes.
 */
package com.bratavio.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;

public class CallStateReceiver extends BroadcastReceiver
{
    /**
     * Holds the last state acted on, so a repeated broadcast of the same state is ignored.
     */
    private static String previouesState;
    /**
     * Set by an OFFHOOK that follows a ring and cleared by the next IDLE.
     */
    private static boolean wasAnswered;
    private static long callStartTimeMillis;
    private static String _number;
    /**
     * Set on RINGING and cleared on OFFHOOK or IDLE; OFFHOOK reads it to know whether a ring came
     * first, and IDLE reads it to decide whether to measure the duration.
     */
    private static boolean incomingCallPending;
    /**
     * Starts at 100. OFFHOOK without a ring resets it to 100, a ring while wasAnswered is set
     * makes it 0, and IDLE after an unanswered ring stores the ring time in seconds.
     */
    public static int callDurationSeconds;
    private static final Object phoneStateExtAction;
    
    static {
        CallStateReceiver.previouesState = "";
        CallStateReceiver.wasAnswered = false;
        CallStateReceiver.callStartTimeMillis = 0L;
        CallStateReceiver.incomingCallPending = false;
        CallStateReceiver.callDurationSeconds = 100;
        phoneStateExtAction = "android.intent.action.PHONE_STATE_EXT";
    }
    
    @Override
    public void onReceive(final Context context, final Intent intent) {
        if (intent == null) {
            return;
        }
        final String action = intent.getAction();
        if (action == null) {
            return;
        }
        if (!"android.intent.action.PHONE_STATE".equals(action) && !CallStateReceiver.phoneStateExtAction.equals(action)) {
            if ("android.intent.action.NEW_OUTGOING_CALL".equals(action)) {
                CallStateReceiver._number = intent.getStringExtra("android.intent.extra.PHONE_NUMBER");
                if (CallStateReceiver._number == null) {
                    CallStateReceiver._number = context.getString(StringRes2.unknown_number);
                }
            }
            return;
        }
        final String stringExtra = intent.getStringExtra("state");
        if (stringExtra == null) {
            return;
        }
        // The number falls back to the unknown_number string and is otherwise trimmed; only an
        // admin user triggers the code 3 event.
        if (TelephonyManager.EXTRA_STATE_RINGING.equals(stringExtra) && !TelephonyManager.EXTRA_STATE_RINGING.equals(CallStateReceiver.previouesState)) {
            CallStateReceiver.previouesState = TelephonyManager.EXTRA_STATE_RINGING;
            CallStateReceiver.incomingCallPending = true;
            if (CallStateReceiver.wasAnswered) {
                CallStateReceiver.callDurationSeconds = 0;
            }
            CallStateReceiver.callStartTimeMillis = System.currentTimeMillis();
            CallStateReceiver._number = intent.getStringExtra("incoming_number");
            if (CallStateReceiver._number == null) {
                CallStateReceiver._number = context.getString(StringRes2.unknown_number);
            }
            else {
                CallStateReceiver._number = CallStateReceiver._number.trim();
            }
            if (FeatureGate.isCurrentUserAdmin(context)) {
                if (Logger2.loggingEnabled) {
                    Logger2.logMessage("CALL_BLOCKER", 1, "eventNotify isCurrentUserAdmin true");
                }
                AppController.getInstance().notifyEvent(35, CallStateReceiver._number, 3);
            }
            else if (Logger2.loggingEnabled) {
                Logger2.logMessage("CALL_BLOCKER", 1, "eventNotify isCurrentUserAdmin false");
            }
        }
        else if (TelephonyManager.EXTRA_STATE_OFFHOOK.equals(stringExtra) && !TelephonyManager.EXTRA_STATE_OFFHOOK.equals(CallStateReceiver.previouesState)) {
            CallStateReceiver.previouesState = TelephonyManager.EXTRA_STATE_OFFHOOK;
            // After a ring this reports code 5; with no preceding ring it reports code 4 and
            // resets the duration to 100.
            if (CallStateReceiver.incomingCallPending) {
                CallStateReceiver.incomingCallPending = false;
                if (!CallStateReceiver.wasAnswered) {
                    CallStateReceiver.wasAnswered = true;
                }
                AppController.getInstance().notifyEvent(35, CallStateReceiver._number, 5);
            }
            else {
                CallStateReceiver.incomingCallPending = false;
                CallStateReceiver.callDurationSeconds = 100;
                AppController.getInstance().notifyEvent(35, CallStateReceiver._number, 4);
            }
        }
        else if (TelephonyManager.EXTRA_STATE_IDLE.equals(stringExtra) && !TelephonyManager.EXTRA_STATE_IDLE.equals(CallStateReceiver.previouesState)) {
            CallStateReceiver.previouesState = TelephonyManager.EXTRA_STATE_IDLE;
            CallStateReceiver.wasAnswered = false;
            // Example: a ring at time T and IDLE at T plus 12,500 ms gives 12500 / 1000 = 12
            // seconds; an OFFHOOK in between clears the pending flag, so the duration is left
            // unchanged.
            if (CallStateReceiver.incomingCallPending && 0L != CallStateReceiver.callStartTimeMillis) {
                CallStateReceiver.callDurationSeconds = (int)(System.currentTimeMillis() - CallStateReceiver.callStartTimeMillis) / 1000;
            }
            CallStateReceiver.callStartTimeMillis = 0L;
            AppController.getInstance().notifyEvent(35, CallStateReceiver._number, 6);
            CallStateReceiver.incomingCallPending = false;
        }
    }
}
