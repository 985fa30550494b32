/*
 * Gson model for a reply carrying STATUS and ERRORCODE keys. A key missing from the JSON leaves
 * its field null.
 */
package com.bratavio.core;
import com.google.gson.annotations.SerializedName;

public class ResponseMessage {
    @SerializedName("STATUS")
    private String status;
    @SerializedName("ERRORCODE")
    private String errorCode;

    public String getStatus() {
        return this.status;
    }

    @Override
    public String toString() {
        return "ResponseMessage{status='" + this.status + "', errorCode='" + this.errorCode + "'}";
    }
}
