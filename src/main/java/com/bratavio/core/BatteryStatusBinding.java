/*
 * Data-binding class for a list row with no bindable variables. When bit 0x1 or 0x2 is pending, a
 * binding pass clears the three texts and the icon, gives backgroundView a gray-border drawable
 * and hides statusIcon. The constructor maps seven views, clears their tags and calls
 * invalidateAll, which sets a dirty bit and requests a rebind. executeBindings then takes and
 * resets the dirty bits under the instance lock. setVariable and onFieldChange always return
 * false.
 */
package com.bratavio.core;

import androidx.databinding.DataBindingComponent;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class BatteryStatusBinding extends ProfileListItemBinding
{
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final ConstraintLayout constraintLayout;
    /**
     * This is a bit mask of pending changes; only bits 0x1 and 0x2 affect what executeBindings
     * applies.
     */
    private long dirtyFlags = -1L;
    private final ImageView statusIcon;
    
    public BatteryStatusBinding(final DataBindingComponent bindingComponent, final View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, BatteryStatusBinding.sIncludes, BatteryStatusBinding.sViewsWithIds));
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The snapshot and clear happen under the lock so that bits set by invalidateAll during
        // this pass stay for the next one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final long changedFlags = dirtyFlags & 0x3L;
        Drawable drawable;
        int visibility;
        if (changedFlags != 0x0L) {
            if (changedFlags != 0x0L) {
                // These bits are set on the local copy only; the later check masks with 0x3, so
                // they do not change it.
                dirtyFlags = dirtyFlags | 0x4L | 0x10L;
            }
            drawable = DrawableHelper2.getDrawable(this.backgroundView.getContext(), R.drawable.bg_gray_border);
            // Example: invalidateAll leaves 2, and 2 & 3 = 2, so this branch picks the gray border
            // and GONE.
            visibility = View.GONE;
        }
        else {
            visibility = View.VISIBLE;
            drawable = null;
        }
        if ((dirtyFlags & 0x3L) != 0x0L) {
            TextViewBindingAdapter.setText(super.messageText, null);
            this.iconImage.setImageResource(0);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.backgroundView, drawable);
            TextViewBindingAdapter.setText(super.detailText, null);
            this.statusIcon.setVisibility(visibility);
            TextViewBindingAdapter.setText(super.labelText, null);
        }
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0x2 is set, which is enough for executeBindings to apply every view.
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }
    
    private BatteryStatusBinding(final DataBindingComponent bindingComponent, final View view, final Object[] bindings) {
        // Entries 1 to 5 go to the superclass's views, and entries 0 and 6 go to this class's root
        // and statusIcon; the seven entries match the count given to mapBindings.
        super(bindingComponent, view, 0, (TextView) bindings[4], (ImageView) bindings[2], (ConstraintLayout) bindings[1], (TextView) bindings[5], (TextView) bindings[3]);
        super.messageText.setTag(null);
        this.iconImage.setTag(null);
        this.backgroundView.setTag(null);
        super.detailText.setTag(null);
        this.constraintLayout = (ConstraintLayout) bindings[0];
        this.constraintLayout.setTag(null);
        this.statusIcon = (ImageView) bindings[6];
        this.statusIcon.setTag(null);
        this.labelText.setTag(null);
        this.setRootTag(view);
        // This comes last, after every view is assigned, since the binding pass it requests
        // touches all of them.
        this.invalidateAll();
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
