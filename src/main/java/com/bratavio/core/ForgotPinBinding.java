package com.bratavio.core;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the forgot_pin_activity layout: the choice between resetting the PIN through the
 * Google account (googleContainer) and through the cloud console (cloudContainer).
 */
public abstract class ForgotPinBinding extends ViewDataBinding {
    public final RadioGroup loginTypeGroup;
    public final RadioButton googleRadio;
    public final RadioButton cloudRadio;
    public final LinearLayout googleContainer;
    public final TextView statusText;
    public final LinearLayout cloudContainer;
    public final TextView signupText;
    public final AppCompatButton loginButton;

    protected ForgotPinBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RadioGroup loginTypeGroup, RadioButton googleRadio, RadioButton cloudRadio, LinearLayout googleContainer,
            TextView statusText, LinearLayout cloudContainer, TextView signupText, AppCompatButton loginButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loginTypeGroup = loginTypeGroup;
        this.googleRadio = googleRadio;
        this.cloudRadio = cloudRadio;
        this.googleContainer = googleContainer;
        this.statusText = statusText;
        this.cloudContainer = cloudContainer;
        this.signupText = signupText;
        this.loginButton = loginButton;
    }

    public static ForgotPinBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ForgotPinBinding inflate(LayoutInflater inflater, Object component) {
        return ViewDataBinding.<ForgotPinBinding>inflateInternal(inflater, R.layout.forgot_pin_activity, null, false, component);
    }
}
