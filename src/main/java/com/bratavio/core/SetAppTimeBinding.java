package com.bratavio.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/** Binding of fragment_set_app_time: the app search, the list of apps with their limits and its empty text. */
public class SetAppTimeBinding extends ViewDataBinding {
    public final SearchView searchView;
    public final RecyclerView recyclerView;
    public final View emptyView;

    public SetAppTimeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.searchView = root.findViewById(R.id.searchApp);
        this.recyclerView = root.findViewById(R.id.recyclerView);
        this.emptyView = root.findViewById(R.id.emptyView);
        setRootTag(root);
    }

    /** Built directly on the inflated view, so it does not depend on which mapper is loaded. */
    public static SetAppTimeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(LayoutResources.fragment_set_app_time, parent, attachToParent);
        View root = attachToParent ? parent.getChildAt(parent.getChildCount() - 1) : view;
        return new SetAppTimeBinding(DataBindingUtil.getDefaultComponent(), root);
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
