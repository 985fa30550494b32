package com.bratavio.core;

/**
 * A control message as it arrived: where it came from (an SMS or an HTTP command), the sender's
 * address, the text, the time it was received, the SMS service centre and whether it was a flash
 * (class 0) SMS.
 */
public class ControlMessage {
    public static final String SMS_SOURCE = "SMS";
    public static final String HTTP_SOURCE = "HTTP";

    private final String source;
    private final String address;
    private final String destination;
    private final String body;
    private final long timestamp;
    private final String serviceCenter;
    private final Boolean flash;

    public ControlMessage(String source, String address, String destination, String body, long timestamp,
                          String serviceCenter, Boolean flash) {
        this.source = source;
        this.address = address;
        this.destination = destination;
        this.body = body;
        this.timestamp = timestamp;
        this.serviceCenter = serviceCenter;
        this.flash = flash;
    }

    public String getAddress() {
        return address;
    }

    public String getSourceNumber() {
        return address;
    }

    public String getBody() {
        return body;
    }

    public String getMessageBody() {
        return body;
    }

    public long getTimestamp() {
        return timestamp;
    }
}
