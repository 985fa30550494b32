/*
 * Immutable holder of a Bundle, compared by value through ObjectUtil; the second constructor
 * argument is ignored.
 */
package com.bratavio.core;

import android.os.Bundle;

public final class BundleWrapper implements com.google.android.gms.common.api.ijijijljiijijliil.jjiiijliillliliil {
	/** An empty Bundle Wrapper. **/
	public static final BundleWrapper EMPTY = new BundleWrapper(new Bundle(), null);

	private final Bundle bundle;

	BundleWrapper(Bundle bundle, EmptyHolder17 temp) {
		this.bundle = bundle;
	}

	public Bundle toBundle() {
		// Returns a fresh copy so callers cannot alter the wrapped bundle, which equals and
		// hashCode depend on.
		return new Bundle(bundle);
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this) {
			return true;
		}
		if (!(obj instanceof BundleWrapper)) {
			return false;
		}
		BundleWrapper other = (BundleWrapper) obj;
		return ObjectUtil.equal(bundle, other.bundle);
	}

	@Override
	public int hashCode() {
		return ObjectUtil.hash(bundle);
	}
}
