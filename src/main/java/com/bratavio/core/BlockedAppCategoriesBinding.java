/*
 * Data-binding class for the fragment_blocked_app_categories layout, holding its list, search
 * view, guideline, title, button and container views as final fields. Both inflate methods build
 * an instance by inflating that layout through ViewDataBinding.inflateInternal. The three-argument
 * overload passes DataBindingUtil's default binding component.
 */
package com.bratavio.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class BlockedAppCategoriesBinding extends ViewDataBinding
{
    public final RecyclerView featureList;
    public final SearchView searchView;
    public final Guideline guideline;
    public final TextView titleText;
    public final AppCompatButton actionButton;
    public final LinearLayout container;
    
    /**
     * The view arguments are stored as given, and the first three arguments go to ViewDataBinding
     * unchanged.
     */
    protected BlockedAppCategoriesBinding(final Object o, final View view, final int n, final RecyclerView featureList, final SearchView searchView, final Guideline guideline, final TextView titleText, final AppCompatButton actionButton, final LinearLayout container) {
        super(o, view, n);
        this.featureList = featureList;
        this.searchView = searchView;
        this.guideline = guideline;
        this.titleText = titleText;
        this.actionButton = actionButton;
        this.container = container;
    }
    
    /**
     * Takes the binding component explicitly; the boolean says whether the inflated view is
     * attached to viewGroup, as with LayoutInflater.
     */
    @Deprecated
    public static BlockedAppCategoriesBinding inflate(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean b, final Object o) {
        return (BlockedAppCategoriesBinding)ViewDataBinding.inflateInternal(layoutInflater, LayoutIds.fragment_blocked_app_categories, viewGroup, b, o);
    }
    
    public static BlockedAppCategoriesBinding inflate(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean b) {
        return inflate(layoutInflater, viewGroup, b, DataBindingUtil.getDefaultComponent());
    }
}
