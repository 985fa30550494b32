/*
 * Abstract data binding for the setup_lock_screen_permission layout. It exposes the toolbar, icon,
 * title and description texts, primary and secondary buttons, the permission container, the scroll
 * container and the guideline as final fields. inflate passes the default component to
 * inflateWithComponent. That method inflates with no parent and casts the result of
 * inflateInternal.
 */
package com.bratavio.core;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class SetupLockScreenPermissionBinding extends ViewDataBinding {
    public final ImageView iconImage;
    public final LinearLayout permissionContainer;
    public final Guideline guideline;
    public final AppCompatButton primaryButton;
    public final NestedScrollView scrollContainer;
    public final AppCompatButton secondaryButton;
    public final TextView titleText;
    public final Toolbar toolbar;
    public final TextView descriptionText;

    /**
     * The constructor takes the views in layout order, which differs from the field order above,
     * so a subclass must pass them in this signature's order.
     */
    protected SetupLockScreenPermissionBinding(Object component, View view, int stubLayoutRes, Guideline guideline,
                                               LinearLayout permissionContainer, NestedScrollView scrollContainer,
                                               TextView titleText, ImageView iconImage, AppCompatButton primaryButton,
                                               AppCompatButton secondaryButton, TextView descriptionText, Toolbar toolbar) {
        super(component, view, stubLayoutRes);
        this.guideline = guideline;
        this.permissionContainer = permissionContainer;
        this.scrollContainer = scrollContainer;
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.descriptionText = descriptionText;
        this.toolbar = toolbar;
    }

    /**
     * The container is null and attach is false, so the caller must add the returned root view to
     * a parent. The cast requires the generated binding to extend this class.
     */
    @Deprecated
    public static SetupLockScreenPermissionBinding inflateWithComponent(LayoutInflater inflater, Object component) {
        return (SetupLockScreenPermissionBinding) inflateInternal(inflater, LayoutIds2.setup_lock_screen_permission, null, false, component);
    }

    /**
     * Uses the default DataBindingUtil component and passes no parent, the same as
     * inflateWithComponent.
     */
    public static SetupLockScreenPermissionBinding inflate(LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }
}
