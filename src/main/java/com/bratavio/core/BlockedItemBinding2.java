/*
 * Binds a BlockedChannelModel to a list-item layout by copying the model's icon resource and title
 * into an ImageView and a TextView. setViewModel and invalidateAll each set a bit in dirtyFlags
 * and request a rebind. executeBindings later takes and clears those bits under the lock. It
 * pushes values to the views only when bit 1 or bit 2 is set.
 */
package com.bratavio.core;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public class BlockedItemBinding2 extends DataBindingBase2 {
    /**
     * Maps the layout ids of the blocked image and the horizontal line to slots 3 and 4 of the
     * array that mapBindings returns.
     */
    private static final SparseIntArray sViewsWithIds;
    private long dirtyFlags;
    private final ConstraintLayout rootLayout;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(LayoutIdentifiers.blockedImg, 3);
        sViewsWithIds.put(LayoutIdentifiers.horizontalLine, 4);
    }

    public BlockedItemBinding2(DataBindingComponent bindingComponent, View view) {
        // mapBindings fills five slots, which the private constructor casts as root, icon, title
        // and the two id-mapped views.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, null, sViewsWithIds));
    }

    private BlockedItemBinding2(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        super(bindingComponent, view, 0, (ImageView) objArr[3], (View) objArr[4], (ImageView) objArr[1], (TextView) objArr[2]);
        this.dirtyFlags = -1L;
        this.iconView.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) objArr[0];
        this.rootLayout = constraintLayout;
        constraintLayout.setTag(null);
        this.titleText.setTag(null);
        setRootTag(view);
        // invalidateAll overwrites the -1 with bit 2 and schedules the first bind, so a fresh
        // binding shows the current model at once.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        Integer imgIcon;
        int iconRes;
        String title;
        long flags;
        // The flags are copied and cleared under the lock, so any change that arrives during
        // binding sets new bits and triggers another pass.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        BlockedChannelModel blockedChannelModel = super.viewModel;
        // Bit 1 comes from setViewModel and bit 2 from invalidateAll; either one means the views
        // must be refreshed.
        long viewModelFlags = flags & 3;
        if (viewModelFlags != 0) {
            if (blockedChannelModel != null) {
                imgIcon = blockedChannelModel.getImgIcon();
                title = blockedChannelModel.getTitle();
            } else {
                title = null;
                imgIcon = null;
            }
            // A null model or a null icon unboxes to 0, and that 0 is then passed to
            // setImageResource.
            iconRes = ViewDataBinding.safeUnbox(imgIcon);
        } else {
            title = null;
            iconRes = 0;
        }
        if (viewModelFlags != 0) {
            this.iconView.setImageResource(iconRes);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, title);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void setViewModel(BlockedChannelModel blockedChannelModel) {
        super.viewModel = blockedChannelModel;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }
}
