/*
 * Data-binding base for the upgrade premium features list layout. It exposes the layout's two
 * image views and linear layout as final fields and leaves setViewModel, which takes a
 * FeatureData, to a concrete subclass. The static inflate methods inflate the layout through
 * ViewDataBinding and cast the result to this type.
 */
package com.bratavio.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class UpgradePremiumFeaturesListBinding extends ViewDataBinding {
    public final ImageView iconView;

    public final LinearLayout container;

    public final ImageView secondaryIcon;

    protected FeatureData viewModel;

    protected UpgradePremiumFeaturesListBinding(final Object _bindingComponent, final View _root,
            final int _localFieldCount, final ImageView iconView, final LinearLayout container,
            final ImageView secondaryIcon) {
        // _localFieldCount tells the base class how many observable fields the subclass tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.container = container;
        this.secondaryIcon = secondaryIcon;
    }

    public abstract void setViewModel(FeatureData viewModel);

    @Deprecated
    public static UpgradePremiumFeaturesListBinding inflate(final LayoutInflater inflater,
            final ViewGroup root, final boolean attachToRoot,
            final Object component) {
        // The cast throws ClassCastException if the layout's binding is not a subclass of this
        // type.
        return (UpgradePremiumFeaturesListBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds13.upgrade_premium_features_list, root, attachToRoot, component);
    }

    public static UpgradePremiumFeaturesListBinding inflate(
            final LayoutInflater inflater, final ViewGroup root,
            final boolean attachToRoot) {
        // Passes the process-wide default binding component, which is null unless one has been set
        // through DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
