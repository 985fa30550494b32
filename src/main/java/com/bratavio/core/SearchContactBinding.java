/*
 * Data binding for the search contact layout. mapBindings finds seven views, the root plus the six
 * ids in viewsWithIds. The constructor hands them to ContactListBindingBase and marks everything
 * dirty. No variables or observable fields are bound, so the dirty flags only track whether a pass
 * is pending.
 */
package com.bratavio.core;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class SearchContactBinding extends ContactListBindingBase {
	
	/**
	 * The layout has no included layouts, so null is passed to mapBindings.
	 */
	private static final ViewDataBinding.IncludedLayouts includes = null;
	/**
	 * Maps each view id to its slot in the array that mapBindings returns. Slot 0 is the root and
	 * is not listed.
	 */
	private static final SparseIntArray viewsWithIds;
	private final ConstraintLayout rootLayout8;
	private long dirtyFlags;

	public SearchContactBinding(DataBindingComponent component, View view) {
	      // 7 is the root slot plus the six ids in viewsWithIds.
	      this(component, view, ViewDataBinding.mapBindings(component, view, 7, includes, viewsWithIds));
	}
	
	@Override
	protected void executeBindings() {
		synchronized (this) {
			// Nothing is bound, so a pass only clears the flags. After it, hasPendingBindings
			// returns false.
			dirtyFlags = 0L;
		}
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			// True from construction or invalidateAll until executeBindings runs.
			return dirtyFlags != 0L;
		}
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Sets one bit, then calls requestRebind.
			dirtyFlags = 1L;
		}
		// requestRebind is called outside the synchronized block, so the lock is not held while it
		// runs.
		requestRebind();
	}

	static {
		    viewsWithIds = new SparseIntArray();
		    viewsWithIds.put(ViewIds2.searchContact, 1);
		    viewsWithIds.put(ViewIds2.contactList, 2);
		    viewsWithIds.put(ViewIds2.buttonLayout, 3);
		    viewsWithIds.put(ViewIds2.addContactButton, 4);
		    viewsWithIds.put(ViewIds2.tvNoContactFound, 5);
		    viewsWithIds.put(ViewIds2.guideline, 6);
	}

	private SearchContactBinding(DataBindingComponent component, View view, Object[] bindings) {
		    // The casts follow the slots in the static table: 1 search view, 2 recycler view, 3
		    // button layout, 4 add button, 5 no-contact text, 6 guideline. The superclass receives
		    // them in a different order than the slot numbers.
		    super(component, view, 0, (AppCompatButton)bindings[4], (ConstraintLayout)bindings[3], (RecyclerView)bindings[2], (Guideline)bindings[6], (SearchView)bindings[1], (TextView)bindings[5]);
		    // Starts with every bit set until invalidateAll sets it to 1 below.
		    this.dirtyFlags = -1L;
		    // Slot 0 is the root view of the layout.
		    this.rootLayout8 = (ConstraintLayout)bindings[0];
		    // Root tag is cleared before setRootTag(view) is called.
		    this.rootLayout8.setTag((Object)null);
		    this.setRootTag(view);
		    this.invalidateAll();
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		// No variables are declared, so every id is reported as not handled.
		return false;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// There are no observed fields, so no change triggers a rebind.
		return false;
	}
}
