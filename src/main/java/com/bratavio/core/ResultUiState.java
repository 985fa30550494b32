package com.bratavio.core;

/**
 * What the result screen (activity_success_fail_result) shows: whether the outcome is a success,
 * and the message, sub-message and detail texts that ResultBinding binds to its text views.
 */
public class ResultUiState {
    private final boolean success;
    private final String message;
    private final String subMessage;
    private final String detail;

    public ResultUiState(boolean success, String message, String subMessage, String detail) {
        this.success = success;
        this.message = message;
        this.subMessage = subMessage;
        this.detail = detail;
    }

    public String getMessage() {
        return message;
    }

    public String getSubMessage() {
        return subMessage;
    }

    public String getDetail() {
        return detail;
    }
}
