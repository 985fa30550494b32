package com.bratavio.platform.mobile.ui.onboarding;

import android.os.Bundle;

import com.bratavio.core.PinProtectedActivity;
import com.bratavio.platform.R;

/**
 * Registration of the mobile number by OTP: the screen the splash and the welcome screen open
 * for a user whose mobile verification is not done.
 */
public class RegistrationViaOtpActivity extends PinProtectedActivity {
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_registration_via_otp);
    }
}
