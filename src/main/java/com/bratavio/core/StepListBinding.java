/*
 * Serves as the data-binding base for the step_list layout, with an icon view and a StepInfoModel
 * variable. Subclasses implement setViewModel, and the static inflate methods load the layout and
 * cast the result to this type.
 */
package com.bratavio.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class StepListBinding extends ViewDataBinding {
    public final ImageView iconImage;
    /**
     * Starts as null; it is left to subclasses to store the model here.
     */
    protected StepInfoModel mViewModel;

    public abstract void setViewModel(StepInfoModel viewModel);

    protected StepListBinding(Object bindingComponent, View view, int localFieldCount, ImageView iconImage) {
        super(bindingComponent, view, localFieldCount);
        this.iconImage = iconImage;
    }

    @Deprecated
    public static StepListBinding inflateWithObject(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (StepListBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds11.step_list, root, attachToRoot, bindingComponent);
    }

    public static StepListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component; the deprecated overload takes an explicit one
        // instead.
        return inflateWithObject(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
