/*
 * Data-binding class that maps a five-slot layout and copies an ArrowItem's title, subtitle and
 * icon resource into its views. Bit 0x1 of the dirty mask is set by setItem and bit 0x2 by
 * invalidateAll; executeBindings takes a snapshot of the mask and clears it under the lock, then
 * rewrites all three views when either bit was set. A rebind is requested after each change, so
 * view writes happen later in executeBindings rather than inside the setters.
 */
package com.bratavio.core;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public class ArrowItemBinding extends BaseArrowItemBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Views found by id rather than by binding tag; the arrow icon is stored in slot 4.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts as -1, with every bit set, so hasPendingBindings is true before the first pass.
     */
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.arrow_icon, 4);
    }

    public ArrowItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, sViewsWithIds));
    }

    /**
     * The positional casts must match the super constructor's parameter order; slot 0 is the root
     * ConstraintLayout.
     */
    private ArrowItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[4], (ConstraintLayout) bindings[0], (ImageView) bindings[1], (TextView) bindings[3], (TextView) bindings[2]);
        // Tags that mapBindings used to locate these views are cleared once the views are bound.
        this.rootLayout
                .setTag(null);
        this.iconView
                .setTag(null);
        this.subtitleText
                .setTag(null);
        this.titleText
                .setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock means a setItem racing with this pass sets bits for
        // the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ArrowItem item = this.mItem;
        String javaLangStringItemTitle = null;
        int itemIconResId = 0;
        String javaLangStringItemSubtitle = null;

        // Mask 0x3 covers both the item bit and the invalidate bit; with a null item the views get
        // icon 0 and null strings.
        if ((dirtyFlags & 0x3L) != 0) {
            if (item != null) {
                // read item.title
                javaLangStringItemTitle = item.getTitle();
                // read item.iconResId
                itemIconResId = item.getIconResId();
                // read item.subtitle
                javaLangStringItemSubtitle = item.getSubtitle();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.iconView.setImageResource(itemIconResId);
            TextBindingAdapters.setText(this.subtitleText, javaLangStringItemSubtitle);
            TextBindingAdapters.setText(this.titleText, javaLangStringItemTitle);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setItem(ArrowItem Item) {
        this.mItem = Item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, dropping bit 0x1, which is harmless because 0x2 triggers
            // the same full rebind.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

}
