/*
 * Data-binding base for the fragment_scan_threat layout. It holds final references to the layout's
 * button, content and header layouts, guideline, scroll view, recycler view, title and icon, which
 * subclasses supply through the protected constructor. The static inflate methods inflate that
 * layout through ViewDataBinding's inflateInternal and cast the result to this type.
 */
package com.bratavio.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentScanThreatBinding extends ViewDataBinding {
    public final AppCompatButton actionButton;
    public final LinearLayout contentLayout;
    public final Guideline guideline;
    public final NestedScrollView scrollView;
    public final ConstraintLayout rootLayout;
    public final RecyclerView recyclerView;
    public final TextView titleText;
    public final RelativeLayout headerLayout;
    public final ImageView iconImage;

    protected FragmentScanThreatBinding(Object component, View root, int componentId, AppCompatButton actionButton
            , LinearLayout contentLayout, Guideline guideline, NestedScrollView scrollview, ConstraintLayout rootLayout
            , RecyclerView recyclerView, TextView titleText, RelativeLayout headerLayout, ImageView iconImage) {
        // The base class keeps the binding component, root view and componentId, and the view
        // fields below are assigned only after it returns.
        super(component, root, componentId
        );
        this.actionButton = actionButton;
        this.contentLayout = contentLayout;
        this.guideline = guideline;
        this.scrollView = scrollview;
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.headerLayout = headerLayout;
        this.iconImage = iconImage;
    }

    @Deprecated
    public static FragmentScanThreatBinding inflateWithComponent(LayoutInflater inflater, ViewGroup root
            , boolean attachToRoot, Object component) {
        // The cast succeeds only if the binding produced for fragment_scan_threat extends this
        // class; otherwise a ClassCastException is thrown.
        return (FragmentScanThreatBinding) inflateInternal(inflater, LayoutIds6.
                fragment_scan_threat, root, attachToRoot, component);
    }

    public static FragmentScanThreatBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component from DataBindingUtil, which is null unless one has
        // been set.
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
