/*
 * Holds typed references to the views of the global settings fragment layout, built through
 * Android data binding. The static inflate methods load that layout and return the binding.
 * Callers then reach the card, the list, the texts, the images and the layouts through its public
 * fields instead of looking views up.
 */
package com.bratavio.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentGlobalSettingsBinding extends ViewDataBinding {
    public final CardView cardView;
    public final Guideline guideline;
    public final ImageView iconImage;
    public final ImageView logoImage;
    /**
     * The arguments come in a different order from the field declarations, so each view is placed
     * by its type and position. The first ImageView becomes logoImage and the second becomes
     * iconImage, and the first TextView becomes statusText and the second becomes titleText.
     */
    protected FragmentGlobalSettingsBinding(Object bindingComponent, View view, int localFieldCount, ImageView imageView, TextView textView, ConstraintLayout constraintLayout, CardView cardView, RecyclerView recyclerView, Guideline guideline2, TextView textView2, ImageView imageView2, RelativeLayout relativeLayout) {
        super(bindingComponent, view, localFieldCount);
        this.logoImage = imageView;
        this.statusText = textView;
        this.rowLayout = constraintLayout;
        this.cardView = cardView;
        this.recyclerView = recyclerView;
        this.guideline = guideline2;
        this.titleText = textView2;
        this.iconImage = imageView2;
        this.rootLayout = relativeLayout;
    }

    public final TextView statusText;
    public final ConstraintLayout rowLayout;
    public final RecyclerView recyclerView;
    public final TextView titleText;
    public final RelativeLayout rootLayout;

    /**
     * Variant taking an explicit data binding component.
     */
    @Deprecated
    public static FragmentGlobalSettingsBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object bindingComponent) {
        // The cast holds only if inflateInternal builds a binding of this class for the
        // fragment_global_settings layout.
        return (FragmentGlobalSettingsBinding) ViewDataBinding.inflateInternal(layoutInflater, LayoutIds.fragment_global_settings, viewGroup, attachToParent, bindingComponent);
    }

    /**
     * Passes the default binding component from DataBindingUtil, so callers need only the
     * inflater, the parent and the attach flag.
     */
    public static FragmentGlobalSettingsBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }
}
