/*
 * Binds a ThreatListModelData to three text views. The title text's visibility follows whether the
 * model has a title, valueText shows the model's text and detailText shows its title.
 * setThreatData sets dirty bit 1 and invalidateAll sets bit 2, and executeBindings updates views
 * when either bit is present.
 */
package com.bratavio.core;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public class SupervisionBinding extends ThreatDataCardSubListBinding {
    private static final SparseIntArray VIEW_IDS = null;
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    /**
     * Starting at -1 makes a pending binding report true before the first pass.
     */
    private long dirtyFlags = -1;
    private final RelativeLayout rootLayout;

    @Override
    protected void executeBindings() {
        long j;
        synchronized (this) {
            // Copying and clearing under the lock means a change arriving during binding sets
            // fresh bits and causes another pass.
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ThreatListModelData threatListModelData = super.threatData;
        int i = 0;
        String title = null;
        String text = null;
        // Mask 3 covers bit 1 (model set) and bit 2 (full invalidation).
        if ((j & 3) != 0) {
            // With a null model, title and text both stay null, so the title view is hidden and
            // both text views receive null.
            if (threatListModelData != null) {
                title = threatListModelData.getTitle();
                text = threatListModelData.getText();
            }
            boolean hasTitle = title != null;
            if ((j & 3) != 0) {
                if (hasTitle) {
                    j |= 8;
                } else {
                    j |= 4;
                }
            }
            // Title view is hidden when there is no title
            if (!hasTitle) {
                // The value 8 is View.GONE, so the view takes no layout space; 0 is View.VISIBLE.
                i = 8;
            }
        }
        if ((j & 3) != 0) {
            this.titleText.setVisibility(i);
            TextViewBindingAdapter.setTextIfChanged(this.valueText, text);
            // Note that detailText receives the title, while titleText only has its visibility
            // changed.
            TextViewBindingAdapter.setTextIfChanged(this.detailText, title);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void setThreatData(ThreatListModelData threatListModelData) {
        // The model is stored before bit 1 is set, so a pass started by requestRebind reads the
        // new value.
        super.threatData = threatListModelData;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 2 replaces any other bits, but 2 still passes the mask 3 in
            // executeBindings.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    public SupervisionBinding(DataBindingComponent bindingComponent, View view) {
        // With VIEW_IDS null, all four slots are found by tags in the layout.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 4, INCLUDES, VIEW_IDS));
    }

    private SupervisionBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        super(bindingComponent, view, 0, (TextView) objArr[2], (TextView) objArr[1], (TextView) objArr[3]);
        this.titleText.setTag((Object) null);
        this.rootLayout = (RelativeLayout) objArr[0];
        this.rootLayout.setTag((Object) null);
        this.valueText.setTag((Object) null);
        this.detailText.setTag((Object) null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only BR.data is accepted; the value must be a ThreatListModelData or the cast throws.
        if (BR.data == variableId) {
            setThreatData((ThreatListModelData) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
