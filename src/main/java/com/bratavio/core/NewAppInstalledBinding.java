/*
 * Data binding for a row that shows an AppListItem's icon, display name and SafePe checkbox.
 * bindState stores the item and sets a dirty bit, and invalidateAll sets another. A rebind runs
 * executeBindings, which snapshots and clears the bits under the object's lock and then pushes the
 * item's values into the views. The layout has no bindable variables or observed fields, so
 * setVariable and onFieldChange always return false.
 */
package com.bratavio.core;

import androidx.databinding.DataBindingComponent;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class NewAppInstalledBinding extends LayoutBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // These views are found by id rather than by binding tag: cancel lands in slot 4 and
        // horizontalView in slot 5 of the array that mapBindings fills.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.cancel, 4);
        sViewsWithIds.put(R.id.horizontalView, 5);
    }

    private long mDirtyFlags;
    private final ConstraintLayout rootLayout;

    public NewAppInstalledBinding(DataBindingComponent bindingComponent, View view) {
        // mapBindings fills an array of 6 views, which the private constructor casts into the
        // fields.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        String str;
        Drawable drawable;
        boolean checked;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        AppListItem appListItem = super.bindingComponent;

        // Bit 1 comes from bindState and bit 2 from invalidateAll, and either one means the views
        // must be refreshed. Example: after bindState on a clean binding, dirtyFlags is 1, and 1 &
        // 3 is 1, so the item's values are applied.
        long j3 = dirtyFlags & 3;
        // With no item bound, the views are still refreshed, but they are cleared to a null image,
        // an unchecked box and null text.
        if (j3 == 0 || appListItem == null) {
            checked = false;
            str = null;
            drawable = null;
        } else {
            str = appListItem.getAppDisplayName();
            drawable = appListItem.getImage();
            checked = appListItem.isSafePeEnabled();
        }
        if (j3 != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.icon, drawable);
            CompoundButtonBindingAdapter.setChecked(this.checkBox, checked);
            TextViewBindingAdapter.setText(this.title, str);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void bindState(AppListItem applistitem) {
        super.bindingComponent = applistitem;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing drops any other pending bits; bit 2 alone still forces
            // a full refresh.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    private NewAppInstalledBinding(DataBindingComponent bindingComponent, View view, Object[] objArray) {
        super(bindingComponent, view, 0, (ImageView) objArray[1], (ImageView) objArray[4], (CheckBox) objArray[3], (View) objArray[5], (TextView) objArray[2]);
        // All bits start set, and invalidateAll at the end of the constructor narrows this to 2
        // and schedules the first bind.
        this.mDirtyFlags = -1;
        this.icon.setTag(null);
        this.checkBox.setTag(null);
        this.title.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) objArray[0];
        this.rootLayout = constraintLayout;
        constraintLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    /** The layout declares no variables. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
