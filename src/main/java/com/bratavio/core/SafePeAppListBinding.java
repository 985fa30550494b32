/*
 * Holds typed references to the button, guideline, text views, list and search view of the
 * fragment_safe_pe_app_list layout for data binding. The static inflate methods inflate that
 * layout through ViewDataBinding.inflateInternal and cast the result to this type. The constructor
 * is where the binding subclass hands each view over to these final fields.
 */
package com.bratavio.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class SafePeAppListBinding extends ViewDataBinding {

    public final AppCompatButton button;

    public final Guideline guideline;

    public final TextView emptyText;


    public final RecyclerView recyclerView;

    public final SearchView searchView;

    public final TextView titleText;

    /**
     * The parameter order differs from the field order: the RecyclerView comes second and the
     * title text third, so callers must pass views in exactly this sequence.
     */
    protected SafePeAppListBinding(Object bindingComponent, View view, int i, AppCompatButton appCompatButton, RecyclerView recyclerView, TextView textView, Guideline guideline, TextView textView2, SearchView searchView) {
        super(bindingComponent, view, i);
        this.button = appCompatButton;
        this.recyclerView = recyclerView;
        this.titleText = textView;
        this.guideline = guideline;
        this.emptyText = textView2;
        this.searchView = searchView;
    }

    /**
     * Passes z on as the attach-to-parent flag. The cast assumes the binding created for
     * fragment_safe_pe_app_list is a subclass of this type.
     */
    @Deprecated
    public static SafePeAppListBinding inflate(LayoutInflater inflater, ViewGroup viewGroup,
                                               boolean z, Object bindingComponent) {
        return (SafePeAppListBinding) ViewDataBinding.
                inflateInternal(
                        inflater, LayoutIds5.fragment_safe_pe_app_list, viewGroup, z, bindingComponent
                );
    }

    /**
     * Uses the default binding component from DataBindingUtil and delegates to the four-argument
     * overload.
     */
    public static SafePeAppListBinding inflate(LayoutInflater inflater, ViewGroup viewGroup,
                                               boolean z) {
        return inflate(inflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }
}
