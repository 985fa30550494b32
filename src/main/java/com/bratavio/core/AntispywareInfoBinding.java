package com.bratavio.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding base of fragment_antispyware_info; AlertCameraMicBinding maps its views. The upgrade
 * button is the layout's proceed button, the close button its upgrade-to-premium button.
 */
public abstract class AntispywareInfoBinding extends ViewDataBinding {
    public final TextView titleText;
    public final TextView alertMessageText;
    public final Guideline guideline;
    public final ImageView image;
    public final ConstraintLayout premiumInfoView;
    public final AppCompatButton lockedButton;
    public final AppCompatButton upgradeButton;
    public final AppCompatButton closeButton;

    protected AntispywareInfoBinding(Object bindingComponent, View root, int localFieldCount, TextView titleText,
            TextView alertMessageText, Guideline guideline, ImageView image, ConstraintLayout premiumInfoView,
            AppCompatButton lockedButton, AppCompatButton upgradeButton, AppCompatButton closeButton) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.alertMessageText = alertMessageText;
        this.guideline = guideline;
        this.image = image;
        this.premiumInfoView = premiumInfoView;
        this.lockedButton = lockedButton;
        this.upgradeButton = upgradeButton;
        this.closeButton = closeButton;
    }

    public static AntispywareInfoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return (AntispywareInfoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_antispyware_info, parent,
                attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
