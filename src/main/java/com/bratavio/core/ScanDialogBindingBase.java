package com.bratavio.core;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

/** Views of the scan result dialog that ScanDialogBinding maps: the app row, the result text and the two buttons. */
public abstract class ScanDialogBindingBase extends ViewDataBinding {
    public final AppCompatButton allowAccessInfoBtn;
    public final LinearLayout appLayout;
    public final TextView appName;
    public final ImageView icon;
    public final ImageView image;
    public final TextView overlayInfo;
    public final AppCompatButton positiveBtn;
    public final TextView resultText;

    protected ScanDialogBindingBase(Object bindingComponent, View root, int localFieldCount, AppCompatButton allowAccessInfoBtn,
            LinearLayout appLayout, TextView appName, ImageView icon, ImageView image, TextView overlayInfo,
            AppCompatButton positiveBtn, TextView resultText) {
        super(bindingComponent, root, localFieldCount);
        this.allowAccessInfoBtn = allowAccessInfoBtn;
        this.appLayout = appLayout;
        this.appName = appName;
        this.icon = icon;
        this.image = image;
        this.overlayInfo = overlayInfo;
        this.positiveBtn = positiveBtn;
        this.resultText = resultText;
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
