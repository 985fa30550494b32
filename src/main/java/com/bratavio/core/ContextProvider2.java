/*
 * Each get() call builds a new ContextReceiver from the delegate's context; the delegate must be a
 * ContextSupplier.
 */
package com.bratavio.core;

import android.content.Context;

public final class ContextProvider2 implements ObjectSupplier {
	private final ObjectSupplier delegate;

	@Override
	public Object get() {
		Context context = ((ContextSupplier)delegate).getContext();
		return new ContextReceiver(context);
	}

	public ContextProvider2(final ObjectSupplier service) {
		this.delegate = service;
	}

}
