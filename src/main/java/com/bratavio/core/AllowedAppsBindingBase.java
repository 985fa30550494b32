package com.bratavio.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of the fragment_allowed_apps layout: the list of apps, its progress and empty views, and
 * the add button. AllowedAppsBinding maps them from the layout.
 */
public abstract class AllowedAppsBindingBase extends ViewDataBinding {
    public final AppCompatButton addButton;
    public final RecyclerView allowedAppRecyclerview;
    public final ProgressBar appListProgress;
    public final TextView editText;
    public final Guideline guideline;
    public final ImageView noDataImg;
    public final TextView noDataText;

    protected AllowedAppsBindingBase(Object bindingComponent, View root, int localFieldCount, AppCompatButton addButton,
            RecyclerView allowedAppRecyclerview, ProgressBar appListProgress, TextView editText, Guideline guideline,
            ImageView noDataImg, TextView noDataText) {
        super(bindingComponent, root, localFieldCount);
        this.addButton = addButton;
        this.allowedAppRecyclerview = allowedAppRecyclerview;
        this.appListProgress = appListProgress;
        this.editText = editText;
        this.guideline = guideline;
        this.noDataImg = noDataImg;
        this.noDataText = noDataText;
    }

    public static AllowedAppsBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (AllowedAppsBindingBase) ViewDataBinding.inflateInternal(inflater, LayoutIds.fragment_allowed_apps, root,
                attachToRoot, DataBindingUtil.getDefaultComponent());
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
