package com.bratavio.java.license.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The consent server's JSON reply: its status ("200" when the consent was recorded).
 */
public class ConsentResponse {

    @Expose
    @SerializedName("status")
    private String status;

    public String getStatus() {
        return status;
    }
}
