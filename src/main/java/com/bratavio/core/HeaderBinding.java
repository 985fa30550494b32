/*
 * Binds a header layout by copying the text from a HeaderViewModel into its TextView, and passes
 * the icon to HeaderBindingBase. Both setModel and invalidateAll set a bit in dirtyFlags and
 * request a rebind. executeBindings then reads and clears the flags under the lock. It updates the
 * text only when the model bit or the full-refresh bit is set.
 */
package com.bratavio.core;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public class HeaderBinding extends HeaderBindingBase {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Only the icon is mapped by id; the root at slot 0 and the text view at slot 1 are filled
        // by mapBindings from the layout's binding tags.
        final SparseIntArray sparseIntArray = new SparseIntArray();
        (sViewsWithIds = sparseIntArray).put(ResourceIds2.icon, 2);
    }

    private long dirtyFlags;
    private final LinearLayout rootLayout;
    private final TextView textView;

    public HeaderBinding(final DataBindingComponent component, final View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 3, HeaderBinding.sIncludes, HeaderBinding.sViewsWithIds));
    }

    private HeaderBinding(final DataBindingComponent component, final View view, final Object[] array) {
        super(component, view, 0, (ImageView) array[2]);
        this.dirtyFlags = -1L;
        (this.rootLayout = (LinearLayout) array[0]).setTag(null);
        (this.textView = (TextView) array[1]).setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final HeaderViewModel model = super.model;
        // Bit 0x1 comes from setModel and bit 0x2 from invalidateAll, and the initial -1 has both
        // set. For example, after setModel the flags are 1, and 1 & 3 = 1, so the text is
        // reapplied.
        final long modelChanged = dirtyFlags & 0x3L;
        // A null model yields null text, which clears the TextView.
        final String text = modelChanged != 0L && model != null ? model.getText() : null;
        if (modelChanged != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, text);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void setModel(final HeaderViewModel model) {
        super.model = model;
        synchronized (this) {
            // OR keeps any pending invalidateAll bit.
            dirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment drops a pending model bit, but 2 still passes the 0x3 mask, so the
            // text is rebound either way.
            dirtyFlags = 2L;
        }
        requestRebind();
    }
}
