package com.bratavio.core;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Base binding of R.layout.scan_custom_dialog: the scan progress dialog with its stop and cancel buttons. */
public abstract class BaseBinding2 extends ViewDataBinding {
    public final AppCompatButton scanCancel;
    public final TextView scanHeaderText;
    public final TextView scanSubText;
    public final AppCompatButton stopScan;
    public final ImageView titleImg;

    protected BaseBinding2(DataBindingComponent bindingComponent, View root, int localFieldCount, AppCompatButton scanCancel,
            TextView scanHeaderText, TextView scanSubText, AppCompatButton stopScan, ImageView titleImg) {
        super(bindingComponent, root, localFieldCount);
        this.scanCancel = scanCancel;
        this.scanHeaderText = scanHeaderText;
        this.scanSubText = scanSubText;
        this.stopScan = stopScan;
        this.titleImg = titleImg;
    }
}
