/*
 * Binds a BlockedChannelModel to a list row, setting the arrow icon's image resource and the
 * channel name text. A dirty-flag word guarded by this records pending work: setViewModel ORs in
 * bit 1, and invalidateAll sets the word to 2. executeBindings takes and clears the word under the
 * lock, then updates both views whenever either bit was set. A null model yields a null title and
 * icon resource 0.
 */
package com.bratavio.core;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public class BlockedItemBinding extends BlockedChannelListItemBinding {

    /**
     * Maps two layout ids to binding-array slots 3 and 4; mapBindings fills slots 0 to 2 from the
     * layout's binding tags.
     */
    private static final SparseIntArray sViewsWithIds;

    private final ConstraintLayout mboundView0;
    private long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(LayoutIdentifiers.blockedImg, 3);
        sViewsWithIds.put(LayoutIdentifiers.horizontalLine, 4);
    }

    public BlockedItemBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 5, null, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        String title;
        Integer imgIcon;
        int iconRes;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        BlockedChannelModel blockedChannelModel = super.viewModel;

        // Mask 3 covers bit 1 from setViewModel and bit 2 from invalidateAll; after setViewModel
        // alone the flags are 1, and 1 & 3 = 1, so both views update.
        long viewModelFlags = dirtyFlags & 3;
        if (viewModelFlags != 0) {
            if (blockedChannelModel != null) {
                imgIcon = blockedChannelModel.getImgIcon();
                title = blockedChannelModel.getTitle();
            } else {
                imgIcon = null;
                title = null;
            }
            // safeUnbox turns a null icon into 0, so a missing model or icon still gives a valid
            // int for setImageResource.
            iconRes = ViewDataBinding.safeUnbox(imgIcon);
        } else {
            title = null;
            imgIcon = null;
            iconRes = 0;
        }
        // When neither bit is set, the views are left as they are.
        if (viewModelFlags != 0) {
            this.arrowIcon.setImageResource(iconRes);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.channelName, title);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the viewModel variable id is accepted; any other id returns false and binds
        // nothing.
        if (BR.viewModel != variableId) return false;
        setViewModel((BlockedChannelModel) variable);
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never mark the binding dirty.
        return false;
    }

    @Override
    public void setViewModel(BlockedChannelModel blockedChannelModel) {
        // The model is stored before the flag is raised, so the rebind requested below reads the
        // new model.
        super.viewModel = blockedChannelModel;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override 
    public void invalidateAll() {
        synchronized (this) {
            // Assignment, not OR, replaces any pending bit 1, but the value 2 still passes the
            // mask of 3 in executeBindings.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    private BlockedItemBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, 0,
              (ImageView) objArr[3], 
              (View) objArr[4],
              (ImageView) objArr[1], 
              (TextView) objArr[2]);
        // Starts with every bit set; the invalidateAll call at the end then sets the word to 2 and
        // schedules the first bind.
        this.mDirtyFlags = -1L;
        this.arrowIcon.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) objArr[0];
        this.mboundView0 = constraintLayout;
        constraintLayout.setTag(null);
        this.channelName.setTag(null);
        // Clearing the view tags before setRootTag leaves only the root carrying the binding's
        // tag.
        setRootTag(view);
        invalidateAll();
    }
}
