/*
 * Typed view binding for a layout whose root is a ConstraintLayout holding a nav host fragment
 * container. bind looks the container up by id and wraps both views. The constructor is private,
 * so bind is the only way to get an instance.
 */
package com.bratavio.mdrs;

import com.bratavio.core.ViewIds6;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBindings;

public final class NavHostBinding {
    private final ConstraintLayout rootView;
    public final FragmentContainerView navHostFragment;

    public static NavHostBinding bind(View rootView) {
        FragmentContainerView findChildViewById = (FragmentContainerView) ViewBindings.findChildViewById(rootView, ViewIds6.nav_host_fragment);
        if (findChildViewById != null) {
            // Casts rootView, so a root of any other type fails with ClassCastException.
            return new NavHostBinding((ConstraintLayout) rootView, findChildViewById);
        }
        // Reached when the id is not found under rootView; the message carries the resource's full
        // name to help diagnosis.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(ViewIds6.nav_host_fragment)));
    }

    private NavHostBinding(ConstraintLayout rootView2, FragmentContainerView navHostFragment2) {
        this.rootView = rootView2;
        this.navHostFragment = navHostFragment2;
    }
}
