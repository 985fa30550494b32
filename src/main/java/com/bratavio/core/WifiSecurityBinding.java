/*
 * Data binding for a layout with five mapped views, no bindable variables and a single dirty flag.
 * The public constructor maps the views by index and hands slots 1 to 4 to the base binding.
 * invalidateAll then marks the binding dirty and requests a rebind, and executeBindings only
 * clears the flag.
 */
package com.bratavio.core;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

public class WifiSecurityBinding extends GeneratedBinding2 {
	
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	private static final SparseIntArray sViewIdMap;
	private long dirtyFlags = -1L;
	private final ConstraintLayout rootView;

	public WifiSecurityBinding(final DataBindingComponent bindingComponent, final View root) {
		// 5 is the number of view slots. Slot 0 is the root and slots 1 to 4 come from sViewIdMap,
		// so the map and the casts below must agree.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, WifiSecurityBinding.sIncludes, WifiSecurityBinding.sViewIdMap));
	}

	private WifiSecurityBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
		super(bindingComponent, root, 0, (Guideline) bindings[4], (Toolbar) bindings[2], (ImageView) bindings[3], (FragmentContainerView) bindings[1]);
		this.rootView = (ConstraintLayout) bindings[0];
		// The root's layout tag is cleared after mapping, and then setRootTag attaches this
		// binding to the root view.
		this.rootView.setTag((Object) null);
		this.setRootTag(root);
		this.invalidateAll();
	}

	@Override
	protected void executeBindings() {
		synchronized(this) {
			// With no variables to apply, running the bindings only clears the dirty flag.
			this.dirtyFlags = 0L;
		}
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			// True from construction or invalidateAll until executeBindings next runs.
			return this.dirtyFlags !=  0;
		}
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
			this.dirtyFlags = 1L;
		}
		this.requestRebind();
	}

	static {
		
		(sViewIdMap = new SparseIntArray()).put(WifiSecurityIds.wifi_security_fragment, 1);
		WifiSecurityBinding.sViewIdMap.put(WifiSecurityIds.toolbar, 2);
		WifiSecurityBinding.sViewIdMap.put(WifiSecurityIds.toolbarInfo, 3);
		WifiSecurityBinding.sViewIdMap.put(WifiSecurityIds.guideline, 4);
	}
}
