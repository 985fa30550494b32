package com.bratavio.core.registration;

/**
 * Outcome of a failed licence request: the server's status code and the message to show.
 */
public class ActivationResult {
    private final int statusCode;
    private final String message;

    public ActivationResult(int statusCode, String message) {
        this.statusCode = statusCode;
        this.message = message;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getMessage() {
        return message;
    }
}
