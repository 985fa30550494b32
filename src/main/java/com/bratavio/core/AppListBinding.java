/*
 * Data binding for a list screen's layout that has no bound variables. A static table maps five
 * view ids to slots 1 to 5 of the bindings array, slot 0 holds the root, and the constructor hands
 * the typed views to the base class. Running the bindings only clears a dirty flag, since there is
 * nothing to push into the views.
 */
package com.bratavio.core;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class AppListBinding extends AllAllowedChannelAndVideosBinding {

	// Included layouts
	private static final ViewDataBinding.IncludedLayouts INCLUDES;
	private static final SparseIntArray sViewsWithIds;
	static {
		INCLUDES = null;
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(IdRes2.rlMainLayout, 1);
		sViewsWithIds.put(IdRes2.allChannelListRecyclerview,
				2);
		sViewsWithIds.put(IdRes2.appListProgress, 3);
		sViewsWithIds.put(IdRes2.tvNoDataFound, 4);
		sViewsWithIds.put(IdRes2.guideline, 5);
	}

	// views
	private final ConstraintLayout rootLayout;

	public AppListBinding(DataBindingComponent el, View root) {
		// mapBindings walks the root view and fills a six-slot array, the root plus the five
		// mapped ids; INCLUDES is null, so no included layouts are resolved.
		this(el, root, mapBindings(el, root, 6, INCLUDES, sViewsWithIds));
	}

	private AppListBinding(DataBindingComponent el, View root, Object[] bindings) {
		// Indexes must match sViewsWithIds: 2 is the RecyclerView, 3 the ProgressBar, 5 the
		// Guideline, 1 the RelativeLayout and 4 the TextView; a wrong index fails with
		// ClassCastException.
		super(el, root, 0, (RecyclerView) bindings[2],
				(ProgressBar) bindings[3], (Guideline) bindings[5],
				(RelativeLayout) bindings[1], (TextView) bindings[4]);
		this.rootLayout = (ConstraintLayout) bindings[0];
		this.rootLayout.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	// variable values, notifiers
	private long dirtyFlags = -1;

	@Override
	protected void executeBindings() {
		synchronized (this) {
			// With no variables there is nothing to apply, so running the bindings just marks this
			// binding clean.
			dirtyFlags = 0;
			return;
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
	public void invalidateAll() {
		synchronized (this) {
			// Flag 1 keeps hasPendingBindings true until executeBindings runs; requestRebind is
			// called outside the lock.
			this.dirtyFlags = 1;
		}
		requestRebind();
	}

}
