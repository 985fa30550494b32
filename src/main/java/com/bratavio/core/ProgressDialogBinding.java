package com.bratavio.core;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the progress_dialog layout (ScreenDeleteBinding is its generated implementation).
 */
public abstract class ProgressDialogBinding extends ViewDataBinding {
    public final AppCompatButton summary;
    public final ImageView icon;
    public final TextView message;
    public final ProgressBar progressBar;
    public final TextView subtitle;
    public final TextView title;

    protected ProgressDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatButton button, ImageView databaseImage, TextView description, ProgressBar progressBar, TextView subTitle, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.summary = button;
        this.icon = databaseImage;
        this.message = description;
        this.progressBar = progressBar;
        this.subtitle = subTitle;
        this.title = title;
    }

    public static ProgressDialogBinding bind(View root) {
        return (ProgressDialogBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), root, LayoutRes2.progress_dialog);
    }
}
