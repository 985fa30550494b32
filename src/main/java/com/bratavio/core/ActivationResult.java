package com.bratavio.core;

/**
 * The outcome of the last failed activation: its error type, extra code, status code and the
 * server's error text.
 */
public class ActivationResult {
    public final int errorType;
    public final int extraCode;
    public final int statusCode;
    public final String errorMessage;

    public ActivationResult(int errorType, int extraCode, int statusCode, String errorMessage) {
        this.errorType = errorType;
        this.extraCode = extraCode;
        this.statusCode = statusCode;
        this.errorMessage = errorMessage;
    }

    @Override
    public String toString() {
        return "ActivationResult { type:" + errorType + ", extraCode:" + extraCode + ", statusCode:"
                + statusCode + ", message:" + errorMessage + " }";
    }
}
