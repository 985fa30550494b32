package com.bratavio.platform.activation;

import com.bratavio.core.AppController;
import com.bratavio.core.SmsResponseHandler;

/**
 * The recipient number of an activation sent by SMS, kept while the request is open. Opening one
 * starts listening (SMS event 22) for the licence server's reply, which SmsResponseHandler checks.
 */
public final class ActivationSession {
    private static String recipient;

    private ActivationSession() {
    }

    public static synchronized void setSession(String smsRecipient) {
        recipient = smsRecipient;
        if (smsRecipient != null) {
            AppController.getInstance().addNotifier(22, SmsResponseHandler.getInstance(), 5000);
        }
    }
}
