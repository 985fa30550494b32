package com.bratavio.core;

import android.os.Parcel;
import android.os.Parcelable;

public final class SdkVersionParcel extends i {
    public static final Parcelable.Creator<SdkVersionParcel> CREATOR = new ConfigParcelCreator();

    public String versionName;

    public int majorVersion;

    public int minorVersion;

    public boolean testMode;

    public boolean verbose;

    public SdkVersionParcel(int afmaVersion, int gmsVersion, boolean isTestBuild, boolean verboseLogging) {
        this(210890000, gmsVersion, true, false, false);
    }

    public static SdkVersionParcel createDefault() {
        return new SdkVersionParcel(12451000, 12451000, true, false, false);
    }

    /**
     * Field ids 2 to 6 are fixed; a reader must use the same ids for the same fields.
     */
    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // The header is opened before the fields and closed after them so the written length
        // covers them all.
        int start = ParcelWriter.beginObjectHeader(out);
        ParcelWriter.writeString(out, 2, this.versionName, false);
        ParcelWriter.writeInt(out, 3, this.majorVersion);
        ParcelWriter.writeInt(out, 4, this.minorVersion);
        ParcelWriter.writeBoolean(out, 5, this.testMode);
        ParcelWriter.writeBoolean(out, 6, this.verbose);
        ParcelWriter.finishObjectHeader(out, start);
    }

    /**
     * Builds "afma-sdk-a-v<major>.<minor>.<0|1>", ending in 0 when cookiesEnabled is true. For
     * example, 12451000, 12451000, true gives "afma-sdk-a-v12451000.12451000.0". verbose is always
     * false here.
     */
    public SdkVersionParcel(int majorVersion, int minorVersion, boolean cookiesEnabled, boolean cache, boolean flag) {
        this(new StringBuilder(36 + String.valueOf(cookiesEnabled ? "0" : "1").length()).append("afma-sdk-a-v").append(majorVersion).append(".").append(minorVersion).append(".").append(cookiesEnabled ? "0" : "1").toString(), majorVersion, minorVersion, cookiesEnabled, false);
    }

    SdkVersionParcel(String versionName, int majorVersion, int minorVersion, boolean testMode, boolean verbose) {
        this.versionName = versionName;
        this.majorVersion = majorVersion;
        this.minorVersion = minorVersion;
        this.testMode = testMode;
        this.verbose = verbose;
    }
}
