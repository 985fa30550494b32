/*
 * Abstract data-binding class for the battery saver activity layout. It holds final references to
 * the layout's fragment container, image, guideline and toolbar. The static inflate methods build
 * the concrete binding through ViewDataBinding.inflateInternal. The layout has no variables, so
 * setVariable and onFieldChange never report anything handled.
 */
package com.bratavio.core;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

public abstract class ActivityBatterySaverBinding extends ViewDataBinding {

    public final FragmentContainerView fragmentContainer;

    public final ImageView imageView;

    public final Guideline guideline;

    public final Toolbar toolbar;

    /**
     * Called by a concrete subclass with the views it found; the int goes unchanged to
     * ViewDataBinding.
     */
    protected ActivityBatterySaverBinding(Object obj, View view, int i, FragmentContainerView fragmentContainer, ImageView imageView, Guideline guideline, Toolbar toolbar) {
        super(obj, view, i);
        this.fragmentContainer = fragmentContainer;
        this.imageView = imageView;
        this.guideline = guideline;
        this.toolbar = toolbar;
    }

    @Deprecated
    public static ActivityBatterySaverBinding inflateWithComponent(LayoutInflater inflater, Object bindingComponent) {
        // A null parent with attachToRoot false gives an unattached view tree, so the caller must
        // add the root to its own hierarchy.
        return (ActivityBatterySaverBinding) ViewDataBinding.inflateInternal(inflater, LayoutResources2.activity_battery_saver, null, false, bindingComponent);
    }

    public static ActivityBatterySaverBinding inflate(LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Returning false tells data binding that no variable with this id exists here.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
