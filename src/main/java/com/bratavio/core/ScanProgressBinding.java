/*
 * Data binding for a feature row, where a ScanPremiumFeature model fills a title, a subtitle and
 * an icon. Changes are tracked in dirtyFlags: bit 1 marks a new model and bit 2 a full
 * invalidation. setModel and invalidateAll set these bits and request a rebind. executeBindings
 * later consumes the flags and pushes the model's values into the views.
 */
package com.bratavio.core;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ScanProgressBinding extends FeatureListBinding {
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces that with 2.
     */
    private long dirtyFlags = -1;
    private final ConstraintLayout rootLayout;

    @Override
    protected void executeBindings() {
        long dirty;
        String detail;
        String title;
        synchronized (this) {
            // Flags are read and cleared under the lock, so a setModel that arrives during binding
            // schedules another pass instead of being lost.
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ScanPremiumFeature scanPremiumFeature = super.model;
        int imageResource = 0;
        // Either bit triggers an update: after setModel, dirty is 1 and 1 & 3 = 1; after
        // invalidateAll, dirty is 2 and 2 & 3 = 2.
        long changed = dirty & 3;
        // A null model still updates the views, clearing both texts and passing resource 0 to the
        // icon.
        if (changed == 0 || scanPremiumFeature == null) {
            detail = null;
            title = null;
        } else {
            imageResource = scanPremiumFeature.getImg();
            detail = scanPremiumFeature.getDetail();
            title = scanPremiumFeature.getTitle();
        }
        if (changed != 0) {
            TextViewBindingAdapter.setText(super.titleText, title);
            TextViewBindingAdapter.setText(super.subtitleText, detail);
            super.iconImage.setImageResource(imageResource);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment rather than OR, so a pending model bit is folded into the full rebind.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public void setModel(ScanPremiumFeature scanPremiumFeature) {
        super.model = scanPremiumFeature;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(Constants2.MAX_SDK);
        super.requestRebind();
    }

    public ScanProgressBinding(DataBindingComponent bindingComponent, View view) {
        // mapBindings collects 4 views, which the private constructor casts as index 0 the root, 1
        // the icon, 2 the subtitle and 3 the title.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 4, includedLayouts, sViewsWithIds));
    }

    private ScanProgressBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (TextView) bindings[3], (TextView) bindings[2], (ImageView) bindings[1]);
        super.titleText.setTag(null);
        super.subtitleText.setTag(null);
        super.iconImage.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the model variable is accepted; any other id returns false.
        if (BR.model == variableId) {
            setModel((ScanPremiumFeature) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never marks this binding dirty.
        return false;
    }
}
