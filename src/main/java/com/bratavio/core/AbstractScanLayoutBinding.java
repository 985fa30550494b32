package com.bratavio.core;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Base binding of R.layout.scan_info_custom_dialog: an image, a header, a text and a cancel button. */
public abstract class AbstractScanLayoutBinding extends ViewDataBinding {
    public final AppCompatButton scanCancel;
    public final TextView scanHeaderText;
    public final TextView scanSubText;
    public final ImageView titleImg;

    protected AbstractScanLayoutBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, AppCompatButton scanCancel,
            TextView scanHeaderText, TextView scanSubText, ImageView titleImg) {
        super(bindingComponent, root, localFieldCount);
        this.scanCancel = scanCancel;
        this.scanHeaderText = scanHeaderText;
        this.scanSubText = scanSubText;
        this.titleImg = titleImg;
    }
}
