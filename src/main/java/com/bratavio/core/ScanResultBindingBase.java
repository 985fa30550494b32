package com.bratavio.core;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the secure_dialog_ovelay layout (ScanResultBinding3 fills it): the app icon at the
 * top, the message, the detail, the sub text and the secure label.
 */
public abstract class ScanResultBindingBase extends ViewDataBinding {
    public final TextView messageView;
    protected final ConstraintLayout rootLayout;
    public final TextView detailView;
    public final TextView secureLabelView;
    public final TextView subTextView;
    public final ImageView appIcon;

    protected ScanResultBindingBase(Object bindingComponent, View root, int localFieldCount, TextView headerText,
                                    ImageView img, ConstraintLayout rootLayout, TextView scanComplete,
                                    TextView secureText, TextView subText, ImageView titleImg) {
        super(bindingComponent, root, localFieldCount);
        this.messageView = headerText;
        this.rootLayout = rootLayout;
        this.detailView = scanComplete;
        this.secureLabelView = secureText;
        this.subTextView = subText;
        this.appIcon = titleImg;
    }

    /** Binds a view inflated from secure_dialog_ovelay. */
    public static ScanResultBindingBase bind(View view) {
        return (ScanResultBindingBase) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, LayoutRes2.secure_dialog_ovelay);
    }
}
