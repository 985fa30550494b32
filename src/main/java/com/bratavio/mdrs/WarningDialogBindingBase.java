package com.bratavio.mdrs;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Base binding of R.layout.generic_dialog_otp: a warning dialog with a header, texts and one button. */
public abstract class WarningDialogBindingBase extends ViewDataBinding {
    public final TextView headerText;
    public final AppCompatButton positiveButton;
    public final TextView subText;
    public final ImageView titleImg;
    public final RelativeLayout topLayout;
    public final TextView warningText;

    protected WarningDialogBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount, TextView headerText,
            AppCompatButton positiveButton, TextView subText, ImageView titleImg, RelativeLayout topLayout, TextView warningText) {
        super(bindingComponent, root, localFieldCount);
        this.headerText = headerText;
        this.positiveButton = positiveButton;
        this.subText = subText;
        this.titleImg = titleImg;
        this.topLayout = topLayout;
        this.warningText = warningText;
    }
}
