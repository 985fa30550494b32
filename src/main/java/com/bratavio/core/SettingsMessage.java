/*
 * Captures the device's anti-theft state in a message that Gson can serialize under the JSON names
 * given by @SerializedName. The constructor reads AntitheftUtil, AntitheftController, AtPhoneState
 * and PushHelper once and stores flags as "1"/"0" strings or 1/0 ints. The date getters query
 * AntitheftUtil again on each call rather than reading the stored fields. toString prints both the
 * stored values and these live ones, so the two can differ if the state changed after
 * construction.
 */
package com.bratavio.core;

import com.bratavio.platform.antitheft.backend.AntitheftController;
import com.bratavio.platform.features.AntitheftUtil;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;

public final class SettingsMessage {

    /**
     * Both initial values here are overwritten by the constructor, and lastWipeDate can end up
     * null rather than empty.
     */
    @SerializedName("isDeviceLocked")
    private String isDeviceLocked = "0";

    @SerializedName("lastWipeDate")
    private String lastWipeDate = "";

    @SerializedName("lastDeviceLockedDate")
    private final String lastDeviceLockedDate;

    @SerializedName("lastImageCapturedDate")
    private final String lastImageCapturedDate;

    @SerializedName("lastAutoDialedDate")
    private final String lastAutoDialedDate;

    @SerializedName("lastAutoReceivedDate")
    private final String lastAutoReceivedDate;

    @SerializedName("lastAudioRecordedDate")
    private final String lastAudioRecordedDate;

    @SerializedName("lastVideoRecordedDate")
    private final String lastVideoRecordedDate;

    @SerializedName("continuousTrace")
    private final String continuousTrace;

    /**
     * Held as ints, so isAntitheftEnabled and isBlockAirplaneModeEnabled turn them into text
     * before testing them against "1".
     */
    @SerializedName("atOn")
    private final int atOn;

    @SerializedName("blkAirMode")
    private final int blkAirMode;

    @SerializedName("numbers")
    private final String[] numbers;

    public SettingsMessage() {
        this.isDeviceLocked = AntitheftUtil.isAlarmActive() ? "1" : "0";
        this.lastDeviceLockedDate = getLastLockTime();
        this.lastImageCapturedDate = getLastPhotoTime();
        this.lastAutoDialedDate = getLastAutoDialTime();
        this.lastAutoReceivedDate = getLastAutoReceiveDate();
        this.lastAudioRecordedDate = getLastAudioRecordTime();
        this.lastVideoRecordedDate = getLastVideoRecordTime();
        this.lastWipeDate = getLastWipeDate();
        this.continuousTrace = AntitheftUtil.isDeviceBlocked() ? "1" : "0";
        this.atOn = AntitheftController.INSTANCE.isAntitheftEnabled() ? 1 : 0;
        AtPhoneState atPhoneState = AtPhoneState.getInstance();
        this.blkAirMode = atPhoneState.isBlockAirplaneMode() ? 1 : 0;
        // getNumbers returns this stored array itself, so a caller that changes its elements
        // changes this message's numbers too.
        this.numbers = PushHelper.getNumbers();
    }

    /**
     * A null string always gives false; otherwise the result comes from Intrinsics.areEqual
     * compared with "1".
     */
    private final boolean isFlagSet(String $this$isFlagSet) {
        return $this$isFlagSet != null && Intrinsics.areEqual($this$isFlagSet, "1");
    }

    /**
     * Catches both Exception and NoClassDefFoundError and returns null for either, logging only
     * when Logger2.loggingEnabled is set; any other Error still propagates.
     */
    public final String getLastLockTime() {
        try {
            return AntitheftUtil.getLastLockTime();
        } catch (Exception e) {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("ANTITHEFT", 3, "RdmAtMessage : lastLockTime : exception : " + e);
            }
            return null;
        } catch (NoClassDefFoundError error) {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("ANTITHEFT", 3, "RdmAtMessage : lastLockTime : NoClassDefFoundError");
                return null;
            }
            return null;
        }
    }

    public final String getLastWipeDate() {
        long lastWipeTime = AntitheftUtil.getLastWipeTime();
        // A wipe time of zero or below is reported as null; a positive time such as 42 becomes the
        // string "42".
        if (lastWipeTime <= 0) {
            return null;
        }
        return String.valueOf(lastWipeTime);
    }

    public final String getLastAutoReceiveDate() {
        return AntitheftUtil.getLastPickupTime();
    }

    public final String getLastAudioRecordTime() {
        return AntitheftUtil.getLastAudioTime();
    }

    public final String[] getNumbers() {
        return this.numbers;
    }

    /**
     * atOn is only ever 1 or 0, so String.valueOf gives "1" or "0", and the result is true exactly
     * when atOn is 1.
     */
    public final boolean isAntitheftEnabled() {
        return isFlagSet(String.valueOf(this.atOn));
    }

    public final String getLastAutoDialTime() {
        return AntitheftUtil.getLastDialTime();
    }

    public final String getLastVideoRecordTime() {
        return AntitheftUtil.getLastVideoTime();
    }

    public final String getLastPhotoTime() {
        return AntitheftUtil.getLastImageTime();
    }

    public final boolean isBlockAirplaneModeEnabled() {
        return isFlagSet(String.valueOf(this.blkAirMode));
    }

    @Override
    public String toString() {
        // numbersText and contactsText format the same stored array, because getNumbers returns
        // this.numbers.
        String numbersText = Arrays.toString(this.numbers);
        String lastAudioRecordTime = getLastAudioRecordTime();
        String lastVideoRecordTime = getLastVideoRecordTime();
        String lastAutoDialTime = getLastAutoDialTime();
        String lastAutoReceiveDate = getLastAutoReceiveDate();
        String lastPhotoTime = getLastPhotoTime();
        // This may be null after a caught exception, and it then prints as "null".
        String lastLockTime = getLastLockTime();
        boolean isAntitheftEnabled = isAntitheftEnabled();
        String contactsText = Arrays.toString(getNumbers());
        return "RdmAtMessage(isDeviceLocked='" + isDeviceLocked + "', lastDeviceLockDate=" + lastDeviceLockedDate + ", lastDeviceImgCaptureDate=" + lastImageCapturedDate + ", lastDeviceAutoDialDate=" + lastAutoDialedDate + ", lastDeviceAutoReceiveDate=" + lastAutoReceivedDate + ", lastDeviceAudioRecordDate=" + lastAudioRecordedDate + ", lastDeviceVideoRecordDate=" + lastVideoRecordedDate + ", lastWipeCmdDate=" + lastWipeDate + ", continuousTrace='" + continuousTrace + "', isAntitheftEnabled=" + atOn + ", isBlockAirplaneModeEnabled=" + blkAirMode + ", numbers=" + numbersText + ", lastAudioRecordTime=" + lastAudioRecordTime + ", lastVideoRecordTime=" + lastVideoRecordTime + ", lastAutoDialTime=" + lastAutoDialTime + ", " + ("lastAutoPickupTime=" + lastAutoReceiveDate + ", lastPhotoTime=" + lastPhotoTime + ", lastLockTime=" + lastLockTime + ", isAntiTheftEnabled=" + isAntitheftEnabled + ", alternateContacts=" + contactsText + ", isBlockAirplModeEnabled=" + isBlockAirplaneModeEnabled()) + ")";
    }
}
