package com.bratavio.core;

/**
 * Outcome of a before-download scan: status 0 when the app was looked up, 1 on failure, and the
 * error code the result dialog shows (2 no risk, 3-6 threat kinds, 8-11 failures).
 */
public class ScanResultHolder {
    public int status;
    public int errorCode;
    public int threatType;
    public String threatName;

    @Override
    public String toString() {
        return "ScanResult{status=" + status + ", errorCode=" + errorCode + ", threatType=" + threatType
                + ", threatName=" + threatName + "}";
    }
}
