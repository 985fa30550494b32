package com.bratavio.platform.utils;

/**
 * Input rejected before it reaches the licence logic, with the message to show the user and the
 * error code of the check that failed (e.g. 6 empty product key, 7 renewal key).
 */
public class UIException extends RuntimeException {
    public final int errorCode;

    public UIException(String message, int errorCode) {
        super(message);
        this.errorCode = errorCode;
    }
}
