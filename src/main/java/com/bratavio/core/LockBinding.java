package com.bratavio.core;

import androidx.databinding.DataBindingComponent;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Binds an AppListModel to a list row: icon, name, and a lock icon and text chosen by isLocked.
 */
public class LockBinding extends BaseLockBinding {
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewsIdMap;
    /**
     * Bit 1 marks a model change and bit 2 a full invalidate. Bits 4 to 32 only record which lock
     * branch a pass took.
     */
    private long dirtyFlags = -1;

    static  {
        includedLayouts = null;
        viewsIdMap = new SparseIntArray();
        // Only horizontalView is looked up by id. The other slots are found through their binding
        // tags, which the constructor clears.
        viewsIdMap.put(LockViewIds.horizontalView, 5);
    }

    public LockBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, includedLayouts, viewsIdMap));
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // The flags are read and cleared under the lock, so a change made during binding marks
            // a fresh pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        AppListModel model = super.model;
        String lockTextString = null;
        String appNameString = null;
        boolean isLocked = false;
        Drawable appIconDrawable = null;
        android.graphics.drawable.Drawable imageViewIsLocked = null;
        // Mask 3 means the model changed (1) or everything was invalidated (2).
        if ((dirtyFlags & 3) != 0) {
            // A null model leaves isLocked false, so the row shows the unlocked icon and text with
            // a null name and icon.
            if (model != null) {
                isLocked = model.isLocked();
                appNameString = model.getAppName();
                appIconDrawable = model.getIcon();
            }

            if ((dirtyFlags & 3) != 0) {
                if (isLocked) {
                    dirtyFlags |= 8;
                    dirtyFlags |= 32;
                } else {
                    dirtyFlags |= 4;
                    dirtyFlags |= 16;
                }
            }

            if (isLocked) {
                imageViewIsLocked = DrawableHelper2.getDrawable(super.lockIcon.getContext(), LockScreenDrawables.lock);
            } else {
                imageViewIsLocked = DrawableHelper2.getDrawable(super.lockIcon.getContext(), LockScreenDrawables.unlock);
            }

            if (isLocked) {
                lockTextString = super.lockText.getResources().getString(RString.locked);
            } else {
                lockTextString = super.lockText.getResources().getString(RString.unlocked);
            }
        }

        if ((dirtyFlags & 3) != 0) {
            ImageViewBindingAdapter.setImageDrawable(super.appIcon, appIconDrawable);
            ImageViewBindingAdapter.setImageDrawable(super.lockIcon, imageViewIsLocked);
            TextViewBindingAdapter.setText(super.lockText, lockTextString);
            TextViewBindingAdapter.setText(super.appNameText, appNameString);
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0) {
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public void setLockState(AppListModel model) {
        // Only the flag update is guarded by the lock; the model is assigned before it.
        super.model = model;
        synchronized(this) {
            this.dirtyFlags |= 1;
        }

        notifyPropertyChanged(Constants7.LIMIT);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This assigns 2 instead of ORing, which drops other pending bits. 2 alone still
            // passes the mask 3 check, so every view rebinds.
            this.dirtyFlags = 2;
        }

        requestRebind();
    }

    private LockBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (ImageView)bindings[1], (ConstraintLayout)bindings[0], (View)bindings[5], (ImageView)bindings[4], (TextView)bindings[3], (TextView)bindings[2]);
        super.appIcon.setTag((Object)null);
        super.rootLayout.setTag((Object)null);
        super.lockIcon.setTag((Object)null);
        super.lockText.setTag((Object)null);
        super.appNameText.setTag((Object)null);
        setRootTag(view);
        this.invalidateAll();
    }
}
