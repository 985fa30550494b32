package com.bratavio.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for fragment_app_lock_setting (the app lock's unlock options): pattern or PIN, the links
 * that change each, the scramble-keyboard and show-prompt switches and the ad slot.
 * UnlockOptionsBinding is the concrete binding.
 */
public abstract class UnlockOptionsBindingBase extends ViewDataBinding {
    public final TextView patternLayout;
    public final TextView fallbackLayout;
    public final AppCompatCheckBox firstOption;
    public final AppCompatCheckBox secondOption;
    public final Guideline guideline;
    public final View horizontalView1;
    public final View horizontalView2;
    public final FrameLayout nativeAds;
    public final AppCompatRadioButton lockToggle;
    public final AppCompatRadioButton fallbackOption;
    public final RadioGroup radioGroup;
    public final ConstraintLayout radioLayout;
    public final TextView scrambleKeyboardSubText;
    public final TextView scrambleKeyboardText;
    public final TextView showPromptText;
    public final TextView tvShowPromt;
    public final TextView unlockUsingText;

    protected UnlockOptionsBindingBase(Object component, View root, int localFieldCount, TextView changePatternText, TextView changePinText,
            AppCompatCheckBox checkboxOfScrambleKeyboard, AppCompatCheckBox checkboxOfShowPrompt, Guideline guideline, View horizontalView1,
            View horizontalView2, FrameLayout nativeAds, AppCompatRadioButton radioButtonOfPattern, AppCompatRadioButton radioButtonOfPin,
            RadioGroup radioGroup, ConstraintLayout radioLayout, TextView scrambleKeyboardSubText, TextView scrambleKeyboardText,
            TextView showPromptText, TextView tvShowPromt, TextView unlockUsingText) {
        super(component, root, localFieldCount);
        this.patternLayout = changePatternText;
        this.fallbackLayout = changePinText;
        this.firstOption = checkboxOfScrambleKeyboard;
        this.secondOption = checkboxOfShowPrompt;
        this.guideline = guideline;
        this.horizontalView1 = horizontalView1;
        this.horizontalView2 = horizontalView2;
        this.nativeAds = nativeAds;
        this.lockToggle = radioButtonOfPattern;
        this.fallbackOption = radioButtonOfPin;
        this.radioGroup = radioGroup;
        this.radioLayout = radioLayout;
        this.scrambleKeyboardSubText = scrambleKeyboardSubText;
        this.scrambleKeyboardText = scrambleKeyboardText;
        this.showPromptText = showPromptText;
        this.tvShowPromt = tvShowPromt;
        this.unlockUsingText = unlockUsingText;
    }

    public static UnlockOptionsBindingBase inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return (UnlockOptionsBindingBase) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_app_lock_setting, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /** The layout declares no variables. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
