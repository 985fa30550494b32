/*
 * Data-binding class for the phone boost junk fragment layout, holding the boost button,
 * expandable junk list, guideline and title and summary text views, each set once in the
 * constructor. Both inflate overloads inflate that layout through inflateInternal and cast the
 * result. The three-argument form passes the default binding component. It declares no bindable
 * variables or observed fields, so setVariable and onFieldChange both report that nothing was
 * handled.
 */
package com.bratavio.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public abstract class PhoneBoostJunkBinding extends ViewDataBinding {
    public final AppCompatButton boostButton;
    public final ExpandableListView junkList;
    public final Guideline guideline;
    public final TextView titleView;
    public final TextView summaryView;

    protected PhoneBoostJunkBinding(Object bindingComponent, View view, int i, AppCompatButton btn, ExpandableListView list, Guideline guide, TextView title, TextView summary) {
        super(bindingComponent, view, i);
        this.boostButton = btn;
        this.junkList = list;
        this.guideline = guide;
        this.titleView = title;
        this.summaryView = summary;
    }

    @Deprecated
    public static PhoneBoostJunkBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToRoot, Object bindingComponent) {
        // The cast holds only if the layout's generated binding is a subclass of this type.
        return (PhoneBoostJunkBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds3.fragment_phone_boost_junk, parent, attachToRoot, bindingComponent);
    }

    public static PhoneBoostJunkBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
        return inflate(inflater, parent, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Returns false for every id, so setting any variable has no effect.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no field change ever triggers a rebind.
        return false;
    }
}
