/*
 * Binds the announcements screen layout, which declares no bound variables, so binding only tracks
 * a dirty flag. The static table maps five child view ids to slots 1 to 5 of the array filled by
 * mapBindings, and slot 0 holds the root ConstraintLayout. The private constructor casts each slot
 * into the parent binding's fields, then marks everything dirty so that a first rebind is
 * requested.
 */
package com.bratavio.core;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class AnnouncementsLayoutBinding extends AnnouncementNotificationBinding {
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewsWithIds;
    /**
     * Starts with every bit set, so the binding counts as pending until executeBindings first
     * runs.
     */
    private long dirtyFlags = -1;
    @NonNull
    private final ConstraintLayout rootLayout;
    
    public AnnouncementsLayoutBinding(@Nullable final DataBindingComponent dataBindingComponent, @NonNull final View view) {
        // mapBindings looks up 6 views in the tree: the root plus the five ids registered in
        // viewsWithIds.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 6, AnnouncementsLayoutBinding.includedLayouts, AnnouncementsLayoutBinding.viewsWithIds));
    }
    
    @Override
    protected void executeBindings() {
        synchronized (this) {
            // With no variables to apply, executing bindings only clears the pending flag, so
            // hasPendingBindings returns false afterwards.
            this.dirtyFlags = 0L;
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
            // Setting the flag before requestRebind keeps hasPendingBindings true until
            // executeBindings runs.
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }
    
    private AnnouncementsLayoutBinding(@Nullable final DataBindingComponent dataBindingComponent, @NonNull final View view, @NonNull final Object[] array) {
        // Array slots match the numbers in viewsWithIds, e.g. R.id.guideline was registered as 5,
        // so array[5] is cast to Guideline.
        super(dataBindingComponent, view, 0, (Guideline)array[5], (RelativeLayout)array[1], (RecyclerView)array[2], (TextView)array[3], (RelativeLayout)array[4]);
        (this.rootLayout = (ConstraintLayout)array[0]).setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }
    
    static {
        (viewsWithIds = new SparseIntArray()).put(R.id.rlMainLayout, 1);
        AnnouncementsLayoutBinding.viewsWithIds.put(R.id.rvAnnouncementList, 2);
        AnnouncementsLayoutBinding.viewsWithIds.put(R.id.tvNoDataFound, 3);
        AnnouncementsLayoutBinding.viewsWithIds.put(R.id.vgAds, 4);
        AnnouncementsLayoutBinding.viewsWithIds.put(R.id.guideline, 5);
    }
}
