/*
 * Holds device and SIM details that BasicInfo nests under deviceInfo, each field mapped by Gson to
 * a short uppercase key and reached through plain getters and setters. All values are strings
 * except deviceType, an int that decodes to 0 when DT is absent, and no accessor checks or
 * converts anything.
 */
package com.bratavio.models;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class DeviceInfo {
    @Expose
    @SerializedName("ADRID")
    private String androidId;

    @Expose
    @SerializedName("IMSI")
    private String IMSI;

    @Expose
    @SerializedName("BT")
    private String bluetoothAddress;

    @Expose
    @SerializedName("WF")
    private String wifiAddress;

    /**
     * FeatureNameInfo reads the same MK and MD keys into its own fields, independently of these,
     * since each nested object is decoded on its own.
     */
    @Expose
    @SerializedName("MK")
    private String deviceMake;

    @Expose
    @SerializedName("MD")
    private String deviceModel;

    @Expose
    @SerializedName("SN")
    private String simNumber;

    @Expose
    @SerializedName("OV")
    private String osVersion;

    /**
     * Kept as a string rather than a boolean, so Gson stores the JSON value as text; toString
     * prints it without quotes.
     */
    @Expose
    @SerializedName("SP")
    private String simPresent;

    /**
     * The field is uniqueId and its accessors are getUID and setUID; this UID key is separate from
     * BasicInfo's top-level UID because it sits inside the deviceInfo object.
     */
    @Expose
    @SerializedName("UID")
    private String uniqueId;

    /**
     * The key QHUDI fills udid, which toString leaves out.
     */
    @Expose
    @SerializedName("QHUDI")
    private String udid;

    @Expose
    @SerializedName("DD1")
    private String DD1;

    @Expose
    @SerializedName("DD2")
    private String DD2;

    @Expose
    @SerializedName("FCM")
    private String FCM;

    /**
     * The only primitive field here: it is always written on serialization and reads 0 when DT was
     * not sent.
     */
    @Expose
    @SerializedName("DT")
    private int deviceType;

    public String getAndroidId() {
        return androidId;
    }

    public String getBluetoothAddress() {
        return bluetoothAddress;
    }

    public String getDD1() {
        return DD1;
    }

    public String getDD2() {
        return DD2;
    }

    public String getDeviceMake() {
        return deviceMake;
    }

    public String getDeviceModel() {
        return deviceModel;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public String getFCM() {
        return FCM;
    }

    public String getIMSI() {
        return IMSI;
    }

    public String getOsVersion() {
        return osVersion;
    }

    public String getSimNumber() {
        return simNumber;
    }

    public String getSimPresent() {
        return simPresent;
    }

    public String getUID() {
        return uniqueId;
    }

    public String getUdid() {
        return udid;
    }

    public String getWifiAddress() {
        return wifiAddress;
    }

    public void setAndroidId(String androidId) {
        this.androidId = androidId;
    }

    public void setBluetoothAddress(String bluetoothAddress) {
        this.bluetoothAddress = bluetoothAddress;
    }

    public void setDD1(String DD1) {
        this.DD1 = DD1;
    }

    public void setDD2(String DD2) {
        this.DD2 = DD2;
    }

    public void setDeviceMake(String deviceMake) {
        this.deviceMake = deviceMake;
    }

    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public void setFCM(String FCM) {
        this.FCM = FCM;
    }

    public void setIMSI(String IMSI) {
        this.IMSI = IMSI;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }

    public void setSimNumber(String simNumber) {
        this.simNumber = simNumber;
    }

    public void setSimPresent(String simPresent) {
        this.simPresent = simPresent;
    }

    public void setUID(String uniqueId) {
        this.uniqueId = uniqueId;
    }

    public void setUdid(String udid) {
        this.udid = udid;
    }

    public void setWifiAddress(String wifiAddress) {
        this.wifiAddress = wifiAddress;
    }

    /**
     * Prints twelve of the fifteen fields, leaving out FCM, udid and deviceType. Each value is
     * quoted except simPresent, so an unset simPresent shows as simPresent=null and an unset
     * quoted field as IMSI='null'; uniqueId is labelled UID.
     */
    @Override
    public String toString() {
        return "DeviceInfo{" +
                "androidId='" + androidId + '\'' +
                ", IMSI='" + IMSI + '\'' +
                ", bluetoothAddress='" + bluetoothAddress + '\'' +
                ", wifiAddress='" + wifiAddress + '\'' +
                ", deviceMake='" + deviceMake + '\'' +
                ", deviceModel='" + deviceModel + '\'' +
                ", simNumber='" + simNumber + '\'' +
                ", osVersion='" + osVersion + '\'' +
                ", simPresent=" + simPresent +
                ", UID='" + uniqueId + '\'' +
                ", DD1='" + DD1 + '\'' +
                ", DD2='" + DD2 + '\'' +
                '}';
    }
}
