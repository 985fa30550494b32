/*
 * Abstract data-binding base for the category list layout: it keeps final references to the
 * layout's card, text and constraint-layout views, and its static inflate methods create an
 * instance from the category_list layout id. Subclasses must supply setViewModel.
 */
package com.bratavio.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class CategoryListBinding2 extends ViewDataBinding {
    public final TextView categoryCount;
    public final TextView categoryName;
    public final CardView categoryCard;
    public final TextView categoryTitle;
    public final ConstraintLayout contentLayout;
    public final ConstraintLayout rootLayout;
    protected BindingModel viewModel;

    /**
     * Calls the ViewDataBinding constructor first, then stores each view. The parameter order
     * differs from the field declaration order, so callers must match views to the parameter list.
     */
    protected CategoryListBinding2(Object bindingComponent, View view, int localFieldCount, TextView categoryTitle,
                                   TextView categoryName, TextView categoryCount, ConstraintLayout contentLayout,
                                   CardView categoryCard, ConstraintLayout rootLayout) {
        super(bindingComponent, view, localFieldCount);
        this.categoryTitle = categoryTitle;
        this.categoryName = categoryName;
        this.categoryCount = categoryCount;
        this.contentLayout = contentLayout;
        this.categoryCard = categoryCard;
        this.rootLayout = rootLayout;
    }

    /**
     * The cast assumes the binding created for category_list is a CategoryListBinding2; any other
     * binding type fails with ClassCastException.
     */
    @Deprecated
    public static CategoryListBinding2 inflate(LayoutInflater inflater, ViewGroup container, boolean attachToParent, Object bindingComponent) {
        return (CategoryListBinding2) ViewDataBinding.inflateInternal(inflater, ActivityLayoutIds.category_list, container, attachToParent, bindingComponent);
    }

    /**
     * Same as the four-argument form, using DataBindingUtil's default binding component.
     */
    public static CategoryListBinding2 inflate(LayoutInflater inflater, ViewGroup container, boolean attachToParent) {
        return inflate(inflater, container, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    public abstract void setViewModel(BindingModel viewModel);
}
