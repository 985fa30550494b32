/*
 * Data binding for the fragment_full_scan_setting layout, holding a final reference to each view
 * the layout exposes. Instances are obtained through inflate, which asks
 * ViewDataBinding.inflateInternal to inflate that layout id and casts the result. The class is
 * abstract, so it is never constructed directly, and every view field is fixed once the
 * constructor has run.
 */
package com.bratavio.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentFullScanSettingBinding extends ViewDataBinding {
    /**
     * The view references are public and final; they point at views inside the inflated hierarchy
     * and are set only by the constructor.
     */
    public final CheckBox checkBoxFirst;
    public final CheckBox checkBoxSecond;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView summaryText;
    public final TextView detailText;
    public final ConstraintLayout headerLayout;
    public final Guideline guideline;
    public final View divider;
    public final View spacer;
    public final ImageView iconImage;
    public final ConstraintLayout contentLayout;
    /**
     * Which RadioGroup holds each of these buttons is decided by the layout, not by this class.
     */
    public final RadioButton radioQuick;
    public final RadioButton radioDeep;
    public final RadioButton radioCustom;
    public final RadioButton radioOff;
    public final TextView optionLabel;
    public final RadioButton radioOption;
    public final TextView optionHint;
    public final RadioButton radioHint;
    public final TextView footerLabel;
    public final RadioButton radioFooter;
    public final RadioGroup primaryGroup;
    public final RadioGroup secondaryGroup;
    public final ConstraintLayout bottomLayout;
    public final TextView bottomLabel;
    public final TextView bottomHint;
    public final TextView statusText;
    public final TextView actionText;
    public final ConstraintLayout footerLayout;
    public final CardView cardView;
    public final RelativeLayout rootLayout;

    /**
     * Each argument is stored in the field at the same position in declaration order, so callers
     * must pass the 32 views in exactly that order. n goes to ViewDataBinding as its count of
     * observed local fields.
     */
    protected FragmentFullScanSettingBinding(Object object, View view, int n, CheckBox checkBox, CheckBox checkBox2, TextView textView, TextView textView2, TextView textView3, TextView textView4, ConstraintLayout constraintLayout, Guideline guideline, View view2, View view3, ImageView imageView, ConstraintLayout constraintLayout2, RadioButton radioButton, RadioButton radioButton2, RadioButton radioButton3, RadioButton radioButton4, TextView textView5, RadioButton radioButton5, TextView textView6, RadioButton radioButton6, TextView textView7, RadioButton radioButton7, RadioGroup radioGroup, RadioGroup radioGroup2, ConstraintLayout constraintLayout3, TextView textView8, TextView textView9, TextView textView10, TextView textView11, ConstraintLayout constraintLayout4, CardView cardView, RelativeLayout relativeLayout) {
        super(object, view, n);
        this.checkBoxFirst = checkBox;
        this.checkBoxSecond = checkBox2;
        this.titleText = textView;
        this.subtitleText = textView2;
        this.summaryText = textView3;
        this.detailText = textView4;
        this.headerLayout = constraintLayout;
        this.guideline = guideline;
        this.divider = view2;
        this.spacer = view3;
        this.iconImage = imageView;
        this.contentLayout = constraintLayout2;
        this.radioQuick = radioButton;
        this.radioDeep = radioButton2;
        this.radioCustom = radioButton3;
        this.radioOff = radioButton4;
        this.optionLabel = textView5;
        this.radioOption = radioButton5;
        this.optionHint = textView6;
        this.radioHint = radioButton6;
        this.footerLabel = textView7;
        this.radioFooter = radioButton7;
        this.primaryGroup = radioGroup;
        this.secondaryGroup = radioGroup2;
        this.bottomLayout = constraintLayout3;
        this.bottomLabel = textView8;
        this.bottomHint = textView9;
        this.statusText = textView10;
        this.actionText = textView11;
        this.footerLayout = constraintLayout4;
        this.cardView = cardView;
        this.rootLayout = relativeLayout;
    }

    /**
     * Variant taking an explicit binding component. bl is the attach-to-parent flag, and viewGroup
     * may be null when bl is false.
     */
    @Deprecated
    public static FragmentFullScanSettingBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean bl, Object object) {
        return (FragmentFullScanSettingBinding) ViewDataBinding.inflateInternal(layoutInflater, LayoutIds6.fragment_full_scan_setting, viewGroup, bl, object);
    }

    /**
     * Passes DataBindingUtil's default binding component, which stays null unless the app has set
     * one.
     */
    public static FragmentFullScanSettingBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean bl) {
        return FragmentFullScanSettingBinding.inflate(layoutInflater, viewGroup, bl, DataBindingUtil.getDefaultComponent());
    }
}
