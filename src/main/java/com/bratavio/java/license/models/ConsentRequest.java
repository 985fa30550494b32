package com.bratavio.java.license.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The GDPR consent record sent as JSON to the consent link: who consented (an identifier and its
 * type: 0 account name, 2 device identifier), the consent value, when, which policy and policy
 * version, and the device's id.
 */
public class ConsentRequest {

    @Expose
    @SerializedName("uid")
    private final String uid;

    @Expose
    @SerializedName("uidType")
    private final String uidType;

    @Expose
    @SerializedName("consent")
    private final String consent;

    @Expose
    @SerializedName("consentTime")
    private final String consentTime;

    @Expose
    @SerializedName("policyId")
    private final String policyId;

    @Expose
    @SerializedName("policyVersion")
    private final String policyVersion;

    @Expose
    @SerializedName("udid")
    private final String udid;

    public ConsentRequest(String uid, String uidType, String consent, String consentTime, String policyId,
                          String policyVersion, String udid) {
        this.uid = uid;
        this.uidType = uidType;
        this.consent = consent;
        this.consentTime = consentTime;
        this.policyId = policyId;
        this.policyVersion = policyVersion;
        this.udid = udid;
    }
}
