/*
 * Binds an already inflated view to the secure-success popup layout and exposes its title, message
 * and icon views as public fields. bindView supplies the default data binding component and
 * delegates to the deprecated bindWithComponent.
 */
package com.bratavio.core;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class SecureSuccessPopupBinding extends ViewDataBinding {
    public final ImageView iconImage;
    public final TextView messageText;
    public final TextView titleText;

    protected SecureSuccessPopupBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleText, TextView messageText, ImageView iconImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.messageText = messageText;
        this.iconImage = iconImage;
    }

    @Deprecated
    public static SecureSuccessPopupBinding bindWithComponent(View root, Object component) {
        // This binds rather than inflates, so root must be the root view of that layout; the cast
        // fails if the binding is of another type.
        return (SecureSuccessPopupBinding) ViewDataBinding.bind(component, root, LayoutRes2.secure_success_popup_ovelay);
    }

    public static SecureSuccessPopupBinding bindView(View root) {
        return bindWithComponent(root, DataBindingUtil.getDefaultComponent());
    }
}
