package com.bratavio.core;

/**
 * One SMS to send: the recipient, the text and the status QhSmsManager sets while sending it.
 */
public class SmsRequest {
    private final String phoneNumber;
    private final String message;
    private volatile int status;

    public SmsRequest(String phoneNumber, String message) {
        this.phoneNumber = phoneNumber;
        this.message = message;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getMessage() {
        return message;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
