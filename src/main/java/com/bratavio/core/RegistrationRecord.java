package com.bratavio.core;

/** The key row KeyInfoDao keeps for the cloud scan client. */
public class RegistrationRecord {
    public String keyInfo;
    public String keyValue;
    public String keyExtra;
}
