package com.bratavio.core;

public class OtpTokenResponse {
    @JsonName("OTP")
    private String otp;
    @JsonName("OTP_CHAR")
    private String otpChar;
    @JsonName("Token")
    private String token;
    @JsonName("bm")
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
