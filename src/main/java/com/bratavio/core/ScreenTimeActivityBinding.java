package com.bratavio.core;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

/**
 * Views of the activity_screen_time layout: the toolbar with its info and settings icons, and the
 * container of the screen time pages. FragmentBinding maps them from the layout.
 */
public abstract class ScreenTimeActivityBinding extends ViewDataBinding {
    public final Guideline guideline;
    public final FragmentContainerView intruderFragment;
    public final ImageView intruderToolbarSetting;
    public final ImageView screenTimeToolbarInfo;
    public final Toolbar toolbar;

    protected ScreenTimeActivityBinding(Object bindingComponent, View root, int localFieldCount, Guideline guideline,
            FragmentContainerView intruderFragment, ImageView intruderToolbarSetting, ImageView screenTimeToolbarInfo,
            Toolbar toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.guideline = guideline;
        this.intruderFragment = intruderFragment;
        this.intruderToolbarSetting = intruderToolbarSetting;
        this.screenTimeToolbarInfo = screenTimeToolbarInfo;
        this.toolbar = toolbar;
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
