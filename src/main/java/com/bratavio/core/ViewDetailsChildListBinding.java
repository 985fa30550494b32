package com.bratavio.core;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/** Binding of view_details_child_list: the child row's title view. */
public abstract class ViewDetailsChildListBinding extends ViewDataBinding {

    @NonNull
    public final TextView childTitle;

    protected ViewDetailsChildListBinding(Object bindingComponent, View root, int localFieldCount, TextView childTitle) {
        super(bindingComponent, root, localFieldCount);
        this.childTitle = childTitle;
    }

    @NonNull
    public static ViewDetailsChildListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewDetailsChildListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ViewDetailsChildListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_details_child_list, null, false, bindingComponent);
    }
}
