package com.bratavio.platform.utils;

/** One step or outcome of a background task: its code, an optional message, success and data. */
public class TaskResult {
    private final int errorCode;
    private final String message;
    private final boolean successful;
    private final Object data;

    public TaskResult(int errorCode, String message, boolean successful, Object data) {
        this.errorCode = errorCode;
        this.message = message;
        this.successful = successful;
        this.data = data;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }

    public boolean isSuccessful() {
        return successful;
    }

    public Object getData() {
        return data;
    }
}
