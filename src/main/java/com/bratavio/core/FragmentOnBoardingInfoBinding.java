package com.bratavio.core;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of R.layout.fragment_on_boarding_info, whose views and variables nothing binds. */
public class FragmentOnBoardingInfoBinding extends RootOnlyBinding {
    public FragmentOnBoardingInfoBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
