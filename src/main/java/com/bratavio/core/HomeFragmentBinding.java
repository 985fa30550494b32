/*
 * Typed data-binding holder for the fragment_home layout. Its static inflate methods inflate that
 * layout through ViewDataBinding and return the binding, whose public final fields expose the
 * layout's views. Two of those fields are nested PermissionItemBinding instances rather than plain
 * views.
 */
package com.bratavio.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public abstract class HomeFragmentBinding extends ViewDataBinding {
    public final ImageView iconImage;
    public final LinearLayout container;
    public final AppCompatButton actionButton;
    /**
     * headerBinding and emptyStateBinding share the PermissionItemBinding type, so nothing but
     * constructor argument order tells them apart.
     */
    public final PermissionItemBinding headerBinding;
    public final NestedScrollView scrollView;
    public final PermissionItemBinding emptyStateBinding;

    public final RecyclerView recyclerView;
    public final TextView titleText;
    public final TabLayout tabLayout;
    public final TextView subtitleText;
    public final TextView footerText;
    public final ViewPager viewPager;

    /**
     * Arguments are stored strictly by position: the first, second and third TextView become
     * titleText, subtitleText and footerText, so reordering parameters silently swaps which view
     * each field points to.
     */
    protected HomeFragmentBinding(Object bindingComponent, View view, int localFieldCount, ImageView imageView, LinearLayout linearLayout, AppCompatButton appCompatButton, PermissionItemBinding headerBinding, NestedScrollView nestedScrollView,

                                  PermissionItemBinding emptyStateBinding, RecyclerView recyclerView, TextView textView, TabLayout tabLayout, TextView textView2, TextView textView3, ViewPager viewPager2) {
        super(bindingComponent, view, localFieldCount);
        this.iconImage = imageView;
        this.container = linearLayout;
        this.actionButton = appCompatButton;
        this.headerBinding = headerBinding;
        this.scrollView = nestedScrollView;
        this.emptyStateBinding = emptyStateBinding;
        this.recyclerView = recyclerView;
        this.titleText = textView;
        this.tabLayout = tabLayout;
        this.subtitleText = textView2;
        this.footerText = textView3;
        this.viewPager = viewPager2;
    }


    /**
     * The cast assumes the binding created for R.layout.fragment_home is a HomeFragmentBinding;
     * the component argument is passed through to inflateInternal unchanged.
     */
    @Deprecated
    public static HomeFragmentBinding inflateWithTag(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object bindingComponent) {
        return (HomeFragmentBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_home, viewGroup, attachToParent, bindingComponent);
    }

    public static HomeFragmentBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Uses the default binding component. attachToParent is LayoutInflater's attachToRoot,
        // which needs a non-null viewGroup when true.
        return inflateWithTag(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }
}
