/*
 * Data-binding base for the anti_theft_feature_list_item layout. It holds the title and
 * description TextViews, a separate root View and a bindable AntiTheftFeatureModel. Both static
 * inflate methods end in ViewDataBinding.inflateInternal and cast the result to this type, and a
 * concrete subclass must supply setViewModel.
 */
package com.bratavio.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class FeatureListItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView descriptionText;
    @Bindable
    protected AntiTheftFeatureModel viewModel;
    @NonNull
    public final View rootView;
    @NonNull
    public final TextView titleText;

    /**
     * view is the binding root handed to ViewDataBinding together with localFieldCount, while
     * view2 is stored on its own as rootView.
     */
    protected FeatureListItemBinding(Object bindingComponent, View view, int localFieldCount, View view2, TextView titleText, TextView descriptionText) {
        super(bindingComponent, view, localFieldCount);
        this.rootView = view2;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
    }

    public abstract void setViewModel(@Nullable AntiTheftFeatureModel model);

    @NonNull
    public static FeatureListItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Supplies DataBindingUtil's default binding component, so callers do not have to pass
        // one.
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FeatureListItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object bindingComponent) {
        // attachToParent decides whether the inflated view is added to viewGroup. The cast holds
        // only if the layout's binding class extends this type.
        return (FeatureListItemBinding) ViewDataBinding.inflateInternal(layoutInflater, LayoutRes2.anti_theft_feature_list_item, viewGroup, attachToParent, bindingComponent);
    }

}
