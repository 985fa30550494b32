/*
 * Abstract data-binding holder for the block-by-categories fragment layout. It exposes the list,
 * action button, select checkbox, header and text views as public final fields. Subclasses receive
 * the inflated views through the constructor. Callers obtain an instance through the static
 * inflate helpers, which may attach the root to a given parent.
 */
package com.bratavio.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentBlockByCategoriesBinding extends ViewDataBinding {
    public final AppCompatButton button;
    public final CheckBox checkBox;
    public final RelativeLayout headerLayout;
    public final Guideline guideline;
    public final LinearLayout linearLayout;
    public final RecyclerView recyclerView;
    public final RelativeLayout relativeLayout;
    public final TextView subtitleText;
    public final TextView titleText;

    /**
     * Argument order differs from field order: the first RelativeLayout becomes relativeLayout and
     * the second becomes headerLayout, and the two TextViews fill titleText and then subtitleText.
     */
    protected FragmentBlockByCategoriesBinding(Object bindingComponent, View view, int localFieldCount, RecyclerView recyclerView, AppCompatButton appCompatButton, LinearLayout linearLayout, Guideline guideline, RelativeLayout relativeLayout, RelativeLayout relativeLayout2, CheckBox checkBox, TextView textView, TextView textView2) {
        super(bindingComponent, view, localFieldCount);
        this.recyclerView = recyclerView;
        this.button = appCompatButton;
        this.linearLayout = linearLayout;
        this.guideline = guideline;
        this.relativeLayout = relativeLayout;
        this.headerLayout = relativeLayout2;
        this.checkBox = checkBox;
        this.titleText = textView;
        this.subtitleText = textView2;
    }

    @Deprecated
    public static FragmentBlockByCategoriesBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object bindingComponent) {
        return (FragmentBlockByCategoriesBinding) ViewDataBinding.inflateInternal(layoutInflater, LayoutIds9.fragment_block_by_categories, viewGroup, attachToParent, bindingComponent);
    }

    /**
     * Same as inflate, but with the default component from DataBindingUtil.
     */
    public static FragmentBlockByCategoriesBinding inflateWithComponent(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }
}
