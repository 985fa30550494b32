package com.bratavio.platform.activation;

/**
 * The recipient number of an activation sent by SMS, kept while the request is open.
 */
public final class ActivationSession {
    private static String recipient;

    private ActivationSession() {
    }

    public static synchronized void setSession(String smsRecipient) {
        recipient = smsRecipient;
    }
}
