/*
 * Abstract data-binding class for the feedback suggestion list item layout. It exposes the
 * layout's RadioButton and a ListItem view model, which concrete subclasses bind through
 * setViewModel. Both inflate methods go through ViewDataBinding.inflateInternal with
 * LayoutIds13.feedback_suggestion_list_item; the three-argument form passes DataBindingUtil's
 * default component.
 */
package com.bratavio.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class FeedbackItemBinding extends ViewDataBinding {
    @NonNull
    public final RadioButton radioButton;
    protected ListItem viewModel;

    protected FeedbackItemBinding(Object _bindingComponent, View _root, int _localFieldCount, RadioButton radioButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.radioButton = radioButton;
    }

    public abstract void setViewModel(@Nullable ListItem viewModel);

    /**
     * Takes an explicit binding component; the cast relies on the layout's generated binding
     * extending this class.
     */
    @Deprecated
    public static FeedbackItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @NonNull Object component) {
        return ((FeedbackItemBinding)ViewDataBinding.inflateInternal(inflater, LayoutIds13.feedback_suggestion_list_item, root, attachToRoot, component));
    }

    /**
     * Inflates the view with data binding, using the default binding component.
     */
    @NonNull
    public static FeedbackItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return FeedbackItemBinding.inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
