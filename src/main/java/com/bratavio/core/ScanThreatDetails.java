package com.bratavio.core;

import com.google.gson.annotations.SerializedName;

/**
 * Public mutable fields. The constructor stores its arguments as given, nulls included, and
 * toString prints null strings as 'null'.
 */
public class ScanThreatDetails {
    /**
     * These strings are the serialized names. Changing one changes the stored form, while renaming
     * the Java field does not.
     */
    @SerializedName("name")
    public String name;
    @SerializedName("location")
    public String location;
    @SerializedName("appName")
    public String appName;
    @SerializedName("type")
    public int type;
    @SerializedName("actionTaken")
    public int actionTaken;

    /**
     * @param name        name of threat
     * @param location    location of threat
     * @param appName     app name
     * @param type        threat type
     * @param actionTaken action taken
     */
    public ScanThreatDetails(String name, String location, String appName, int type, int actionTaken) {
        this.name = name;
        this.location = location;
        this.appName = appName;
        this.type = type;
        this.actionTaken = actionTaken;
    }

    @Override
    public String toString() {
        return "ScanThreatDetails{" +
                "name='" + name + '\'' +
                ", location='" + location + '\'' +
                ", appName='" + appName + '\'' +
                ", type=" + type +
                ", actionTaken=" + actionTaken +
                '}';
    }
}
