/*
 * Data-binding class for the data_breach_found_list_view layout. It exposes the layout's text,
 * image, grid and constraint views as final fields and holds one DataBreachesResponseModel
 * variable. Callers inflate it through the static methods and set the model with bindViewModel,
 * which a subclass implements.
 */
package com.bratavio.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class DataBreachFoundBinding extends ViewDataBinding {

    public final TextView titleText;
    public final GridLayout gridLayout;
    public final ImageView iconImage;
    public final ConstraintLayout rootLayout;
    public final ConstraintLayout contentLayout;
    public final ConstraintLayout headerLayout;
    public final ImageView closeImage;
    public final ImageView logoImage;
    public final GridLayout itemGrid;
    public final TextView subtitleText;
    public final TextView footerText;
    /**
     * Backing field for the layout variable; it is assigned only through bindViewModel.
     */
    protected DataBreachesResponseModel viewModel;

    /**
     * Receives views already found in the inflated hierarchy and keeps them so callers can reach
     * them without lookups.
     */
    protected DataBreachFoundBinding(Object bindingComponent, View root, int localFieldCount, TextView titleText, GridLayout gridLayout, ImageView iconImage, ConstraintLayout rootLayout, ConstraintLayout contentLayout, ConstraintLayout headerLayout, ImageView closeImage, ImageView logoImage, GridLayout itemGrid, TextView subtitleText, TextView footerText) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.gridLayout = gridLayout;
        this.iconImage = iconImage;
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.headerLayout = headerLayout;
        this.closeImage = closeImage;
        this.logoImage = logoImage;
        this.itemGrid = itemGrid;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
    }

    /**
     * Inflates with the app-wide default binding component.
     */
    public static DataBreachFoundBinding inflateList(LayoutInflater inflater, ViewGroup container, boolean attachToRoot) {
        return inflateListWithBinding(inflater, container, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DataBreachFoundBinding inflateListWithBinding(LayoutInflater inflater, ViewGroup container, boolean attachToRoot, Object bindingComponent) {
        // inflateInternal returns a ViewDataBinding; the cast holds because that layout's binding
        // type extends this class.
        return (DataBreachFoundBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds11.data_breach_found_list_view, container, attachToRoot, bindingComponent);
    }

    public abstract void bindViewModel(DataBreachesResponseModel viewModel);
}
