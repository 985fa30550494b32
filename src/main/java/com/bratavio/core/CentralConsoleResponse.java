package com.bratavio.core;

/**
 * Answer of the central console to an account request: its STATUS, and on ERROR the ERRORCODE and
 * MESSAGE.
 */
public class CentralConsoleResponse {
    private String status;
    private int errorCode;
    private String message;

    public String getStatus() {
        return this.status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public int getErrorCode() {
        return this.errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public String getMessage() {
        return this.message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
