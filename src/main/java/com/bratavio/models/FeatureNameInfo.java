/*
 * Holds three strings under premium, parent_c and safe_p plus two device strings under MD and MK,
 * decoded by Gson as the feature_name object of BasicInfo; the accessors only read and write them.
 */
package com.bratavio.models;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class FeatureNameInfo {
    @Expose
    @SerializedName("premium")
    private String premiumExp;

    @Expose
    @SerializedName("parent_c")
    private String parentalControlExp;

    @Expose
    @SerializedName("safe_p")
    private String safePeExp;

    /**
     * MD fills deviceVersion and MK fills deviceModel, and the accessors follow the field names,
     * so getDeviceModel returns the MK value.
     */
    @Expose
    @SerializedName("MD")
    private String deviceVersion;

    @Expose
    @SerializedName("MK")
    private String deviceModel;

    public String getDeviceModel() {
        return deviceModel;
    }

    public String getDeviceVersion() {
        return deviceVersion;
    }

    public String getParentalControlExp() {
        return parentalControlExp;
    }

    public String getPremiumExp() {
        return premiumExp;
    }

    public String getSafePeExp() {
        return safePeExp;
    }

    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    public void setDeviceVersion(String deviceVersion) {
        this.deviceVersion = deviceVersion;
    }

    public void setParentalControlExp(String parentalControlExp) {
        this.parentalControlExp = parentalControlExp;
    }

    public void setPremiumExp(String premiumExp) {
        this.premiumExp = premiumExp;
    }

    public void setSafePeExp(String safePeExp) {
        this.safePeExp = safePeExp;
    }

    /**
     * Prints the three feature strings first, then deviceModel and deviceVersion, each quoted, so
     * an unset one shows as premiumExp='null'.
     */
    @Override
    public String toString() {
        return "FeatureNameInfo{" +
                "safePeExp='" + safePeExp + '\'' +
                ", parentalControlExp='" + parentalControlExp + '\'' +
                ", premiumExp='" + premiumExp + '\'' +
                ", deviceModel='" + deviceModel + '\'' +
                ", deviceVersion='" + deviceVersion + '\'' +
                '}';
    }
}
