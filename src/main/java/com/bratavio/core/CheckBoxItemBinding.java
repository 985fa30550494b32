/*
 * Binds a list row made of a checkbox, a title and an icon to an AppListItem. Setting the view
 * model marks it dirty and requests a rebind; executeBindings later copies the item's display name
 * and image into the views. A long of flag bits, guarded by the instance lock, records what
 * changed between those two steps.
 */
package com.bratavio.core;

import androidx.databinding.DataBindingComponent;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class CheckBoxItemBinding extends BaseBinding3 {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps the checkbox view id to slot 3 of the bound-views array, so mapBindings can find that
     * view by id.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    private final LinearLayout container;
    private final ImageView iconView;
    private long dirtyFlags = -1;

    static {
        viewIdMap.put(ViewIds9.checkbox, 3);
    }

    public CheckBoxItemBinding(DataBindingComponent component, View root) {
        // Collects four views: slot 0 the root layout, 1 the icon, 2 the title, 3 the checkbox,
        // matching the casts below.
        this(component, root, ViewDataBinding.mapBindings(component, root, 4, includes, viewIdMap));
    }

    private CheckBoxItemBinding(DataBindingComponent component, View root, Object[] objects) {
        super(component, root, 0, (CheckBox) objects[3], (TextView) objects[2]);
        this.titleText.setTag(null);
        this.container = (LinearLayout) objects[0];
        this.container.setTag(null);
        this.iconView = (ImageView) objects[1];
        this.iconView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 means rebind everything; it replaces the initial -1, so afterwards only the
            // known bits 1 and 2 are in use.
            this.dirtyFlags = 2;
        }
        requestRebind();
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
    public void setViewModel(AppListItem viewModel) {
        super.viewModel = viewModel;
        synchronized (this) {
            // Example: after the constructor the flags are 2; OR-ing bit 1 gives 3, and
            // executeBindings then sees 3 & 3 = 3 and updates both views.
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long pendingFlags;
        String title = null;
        Drawable image = null;
        synchronized (this) {
            pendingFlags = this.dirtyFlags;
            // Reading and clearing under the lock means a change arriving during binding sets
            // fresh bits for the next pass instead of being lost.
            this.dirtyFlags = 0;
        }
        AppListItem viewModel = super.viewModel;
        long viewModelDirty = pendingFlags & 3;
        if (viewModelDirty != 0 && viewModel != null) {
            title = viewModel.getAppDisplayName();
            image = viewModel.getImage();
        }
        // Runs even when the view model is null, so the title and icon are then set to null rather
        // than left showing the previous item.
        if (viewModelDirty != 0) {
            TextViewBindingAdapter.setText(this.titleText, title);
            ImageViewBindingAdapter.setImageDrawable(this.iconView, image);
        }
    }
}
