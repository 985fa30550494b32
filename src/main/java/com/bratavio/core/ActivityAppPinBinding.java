package com.bratavio.core;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the app_pin_activity layout: three rows of four PIN digit fields (current, enter and
 * confirm), their headers and error texts, the forgot-PIN link and the proceed button.
 */
public abstract class ActivityAppPinBinding extends ViewDataBinding {
    public final TextView messageText;
    public final TextView pinHeader;
    public final LinearLayout pinHeaderGroup;
    public final EditText currentPinView1;
    public final EditText currentPinView2;
    public final EditText currentPinView3;
    public final EditText currentPinView4;
    public final TextView incorrectPinText;
    public final TextView secondHeader;
    public final LinearLayout secondHeaderGroup;
    public final EditText enterPinView1;
    public final EditText enterPinView2;
    public final EditText enterPinView3;
    public final EditText enterPinView4;
    public final TextView mismatchText;
    public final TextView confirmTitle;
    public final LinearLayout newPinHeader;
    public final EditText confirmPinView1;
    public final EditText confirmPinView2;
    public final EditText confirmPinView3;
    public final EditText confirmPinView4;
    public final TextView pinErrorText;
    public final TextView forgotPinLink;
    public final AppCompatButton proceedButton;

    protected ActivityAppPinBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView messageText, TextView pinHeader, LinearLayout pinHeaderGroup, EditText currentPinView1, EditText currentPinView2, EditText currentPinView3, EditText currentPinView4, TextView incorrectPinText, TextView secondHeader, LinearLayout secondHeaderGroup, EditText enterPinView1, EditText enterPinView2, EditText enterPinView3, EditText enterPinView4, TextView mismatchText, TextView confirmTitle, LinearLayout newPinHeader, EditText confirmPinView1, EditText confirmPinView2, EditText confirmPinView3, EditText confirmPinView4, TextView pinErrorText, TextView forgotPinLink, AppCompatButton proceedButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.messageText = messageText;
        this.pinHeader = pinHeader;
        this.pinHeaderGroup = pinHeaderGroup;
        this.currentPinView1 = currentPinView1;
        this.currentPinView2 = currentPinView2;
        this.currentPinView3 = currentPinView3;
        this.currentPinView4 = currentPinView4;
        this.incorrectPinText = incorrectPinText;
        this.secondHeader = secondHeader;
        this.secondHeaderGroup = secondHeaderGroup;
        this.enterPinView1 = enterPinView1;
        this.enterPinView2 = enterPinView2;
        this.enterPinView3 = enterPinView3;
        this.enterPinView4 = enterPinView4;
        this.mismatchText = mismatchText;
        this.confirmTitle = confirmTitle;
        this.newPinHeader = newPinHeader;
        this.confirmPinView1 = confirmPinView1;
        this.confirmPinView2 = confirmPinView2;
        this.confirmPinView3 = confirmPinView3;
        this.confirmPinView4 = confirmPinView4;
        this.pinErrorText = pinErrorText;
        this.forgotPinLink = forgotPinLink;
        this.proceedButton = proceedButton;
    }

    public static ActivityAppPinBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityAppPinBinding inflate(LayoutInflater inflater, Object component) {
        return ViewDataBinding.<ActivityAppPinBinding>inflateInternal(inflater, R.layout.app_pin_activity, null, false, component);
    }
}
