package com.bratavio.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract base binding for the layout inflated from fragment_white_listed_u_r_ls, exposing its
 * button, list, text input, guideline, image and text view as public final fields. The constructor
 * stores the views it is given and passes the binding component, root and local field count up to
 * ViewDataBinding. The two static inflate methods build a binding from that layout; the shorter
 * one supplies DataBindingUtil's default component to the other.
 */
public abstract class WhiteListedUrlsBinding extends ViewDataBinding {

    @NonNull
    public final androidx.appcompat.widget.AppCompatButton button;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText editText;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline guideline;
    @NonNull
    public final android.widget.ImageView imageView;
    @NonNull
    public final android.widget.TextView textView;

    protected WhiteListedUrlsBinding(Object bindingComponent, View root, int localFieldCount
            , androidx.appcompat.widget.AppCompatButton button
            , androidx.recyclerview.widget.RecyclerView recyclerView
            , androidx.appcompat.widget.AppCompatEditText editText
            , androidx.constraintlayout.widget.Guideline guideline
            , android.widget.ImageView imageView
            , android.widget.TextView textView
    ) {
        // The superclass must be initialised before the view fields are assigned.
        super(bindingComponent, root, localFieldCount);
        this.button = button;
        this.recyclerView = recyclerView;
        this.editText = editText;
        this.guideline = guideline;
        this.imageView = imageView;
        this.textView = textView;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so field changes never mark the binding dirty.
        return false;
    }

    @NonNull

    @Deprecated
    public static WhiteListedUrlsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast throws ClassCastException if the binding generated for this layout is not a
        // WhiteListedUrlsBinding; a null root inflates the layout without attaching it.
        return (WhiteListedUrlsBinding) ViewDataBinding.inflateInternal(inflater, com.bratavio.core.LayoutIds.fragment_white_listed_u_r_ls,
                root, attachToRoot, bindingComponent);
    }

    @NonNull

    public static WhiteListedUrlsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component set through DataBindingUtil, which may be null when none was
        // set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

}
