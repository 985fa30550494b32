package com.bratavio.core;

/** The client's registration row that ClientStatsDAO keeps. */
public class RegistrationInfo {
    public String cacheGuid;
    public String dealerCode;
    public String actCode;
    public String activationKey;
    public String cryptKey;
    public int keyVersion;
    public short numericCode;
    public short numericId;
    public int registrationStatus;
}
