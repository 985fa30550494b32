/*
 * Abstract data-binding holder for the activity_phone_boost layout that exposes its fragment
 * container, image and toolbar views as final fields; both inflate methods end in
 * ViewDataBinding.inflateInternal and cast the result to this type.
 */
package com.bratavio.core;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityPhoneBoostBinding extends ViewDataBinding {
    public final androidx.fragment.app.FragmentContainerView fragmentContainer;
    public final ImageView image;
    public final androidx.appcompat.widget.Toolbar toolbar;

    /**
     * The argument order differs from the field order: the toolbar comes fifth and the image view
     * sixth, so callers must pass them in that sequence.
     */
    protected ActivityPhoneBoostBinding(Object bindingComponent, View root, int localFieldCount, androidx.fragment.app.FragmentContainerView fragmentcontainerview, androidx.appcompat.widget.Toolbar toolbar1, ImageView appCompatImageView) {
        super(bindingComponent, root, localFieldCount);
        fragmentContainer = fragmentcontainerview;
        toolbar = toolbar1;
        image = appCompatImageView;
    }

    @Deprecated
    public static ActivityPhoneBoostBinding inflate(LayoutInflater layoutinflater, Object obj) {
        // Inflates with no parent and attachToRoot false, so the root view comes back unattached
        // for the caller to place.
        return (ActivityPhoneBoostBinding) ViewDataBinding.inflateInternal(layoutinflater, LayoutIds3.activity_phone_boost, null, false, obj);
    }

    public static ActivityPhoneBoostBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
