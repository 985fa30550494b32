package com.bratavio.core;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;

/**
 * Base binding of R.layout.fragment_registration_otp. Its views are passed in slot order
 * (enterNumberText, enterOtp, enterOtpText, helloText, imageView8, nameEditText, nameText,
 * numberEditText, nxtButton, nxtButtonLayout, otpLayout, passwordSentText, scrollView, sendOtpBtn,
 * timer, validOtpText, welcomeText); the registration page reads the ones held here.
 */
public abstract class LoginBindingBase extends ViewsOnlyBinding {
    public final TextView enterNumberText;
    public final EditText enterOtp;
    public final TextView enterOtpText;
    public final AppCompatEditText numberEditText;
    public final AppCompatButton nxtButton;
    public final View otpLayout;
    public final TextView passwordSentText;
    public final AppCompatButton sendOtpBtn;
    public final TextView timer;
    public final TextView validOtpText;

    protected LoginBindingBase(Object bindingComponent, View root, int localFieldCount, View... views) {
        super(bindingComponent, root, localFieldCount);
        this.enterNumberText = (TextView) views[0];
        this.enterOtp = (EditText) views[1];
        this.enterOtpText = (TextView) views[2];
        this.numberEditText = (AppCompatEditText) views[7];
        this.nxtButton = (AppCompatButton) views[8];
        this.otpLayout = views[10];
        this.passwordSentText = (TextView) views[11];
        this.sendOtpBtn = (AppCompatButton) views[13];
        this.timer = (TextView) views[14];
        this.validOtpText = (TextView) views[15];
    }
}
