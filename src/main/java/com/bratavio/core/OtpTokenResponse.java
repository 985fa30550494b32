/*
 * Gson-mapped response for the JSON fields OTP, OTP_CHAR, Token and bm. Any field missing from the
 * JSON stays null.
 */
package com.bratavio.core;
import com.google.gson.annotations.SerializedName;

public class OtpTokenResponse {
    @SerializedName("OTP")
    private String otp;
    @SerializedName("OTP_CHAR")
    private String otpChar;
    @SerializedName("Token")
    private String token;
    @SerializedName("bm")
    private String bindMarker;

    public String getToken() {
        return token;
    }

    public String getOtp() {
        return otp;
    }

    public String getOtpChar() {
        return otpChar;
    }
}
