package com.bratavio.core;

public class ResponseMessage {
    /**
     * Fields map to JSON keys STATUS and ERRORCODE. errorCode is exposed only through toString.
     */
    @JsonKey("STATUS")
    private String status;
    @JsonKey("ERRORCODE")
    private String errorCode;

    public String getStatus() {
        return this.status;
    }

    @Override
    public String toString() {
        return "ResponseMessage{status='" + this.status + "', errorCode='" + this.errorCode + "'}";
    }
}
