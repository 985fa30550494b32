/*
 * Gives typed access to the views of the new-app-installed popup: three images, four text views
 * and two buttons. Instances come from bind, which asks the data binding library for the binding
 * of that layout on a given view, or from bindDefault, which passes the library's default binding
 * component.
 */
package com.bratavio.core;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class NewAppInstalledPopupBinding extends ViewDataBinding {
    public final ImageView appIconImage;
    public final TextView titleText;
    public final ImageView closeImage;
    public final ImageView bannerImage;
    public final TextView descriptionText;
    public final AppCompatButton primaryButton;
    public final AppCompatButton secondaryButton;
    public final TextView subtitleText;
    public final TextView footerText;

    /**
     * Arguments are assigned by position, and the ImageView, TextView and button parameters share
     * types, so reordering them still compiles but attaches views to the wrong fields.
     */
    protected NewAppInstalledPopupBinding(Object bindingComponent, View view, int localFieldCount, ImageView image, TextView textView, ImageView image2, ImageView image3, TextView textView2, AppCompatButton button, AppCompatButton button2, TextView textView3, TextView textView4) {
        super(bindingComponent, view, localFieldCount);
        this.appIconImage = image;
        this.titleText = textView;
        this.closeImage = image2;
        this.bannerImage = image3;
        this.descriptionText = textView2;
        this.primaryButton = button;
        this.secondaryButton = button2;
        this.subtitleText = textView3;
        this.footerText = textView4;
    }

    @Deprecated
    public static NewAppInstalledPopupBinding bind(View view, Object component) {
        // The cast relies on the library returning the binding for the new_app_installed_popup
        // layout id, the layout whose views this class holds.
        return (NewAppInstalledPopupBinding) ViewDataBinding.bind(component, view, LayoutIds2.new_app_installed_popup);
    }

    public static NewAppInstalledPopupBinding bindDefault(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
}
