/*
 * Data-binding base class for a layout with a label, an icon, an action button and a subtitle,
 * each held as a final view reference set once by the constructor. It declares no binding
 * variables: setVariable returns false for every id, and onFieldChange returns false for any field
 * change, so no observed field triggers a rebind.
 */
package com.bratavio.core;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

public abstract class ContentBinding2 extends ViewDataBinding {
    public final TextView textLabel;
    public final ImageView icon;
    public final AppCompatButton actionButton;
    public final TextView subtitleText;

    protected ContentBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , TextView textLabel, ImageView icon, AppCompatButton actionButton, TextView subtitleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textLabel = textLabel;
        this.icon = icon;
        this.actionButton = actionButton;
        this.subtitleText = subtitleText;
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
