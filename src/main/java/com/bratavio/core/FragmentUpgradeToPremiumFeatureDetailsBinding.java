package com.bratavio.core;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of R.layout.fragment_upgrade_to_premium_feature_details, which binds no views or variables. */
public class FragmentUpgradeToPremiumFeatureDetailsBinding extends RootOnlyBinding {
    public FragmentUpgradeToPremiumFeatureDetailsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
