/*
 * Supplies a new SharedPrefsRegistry on each get, built from the current context and the backend
 * obtained from the backend provider.
 */
package com.bratavio.core;

import android.content.Context;

public final class ContextDependentFactory implements ValueSource2 {
	private final Provider4<Context> contextProvider;

	private final Provider4<RegistryBackend> backendProvider;

	public ContextDependentFactory(Provider4<Context> contextProvider, Provider4<RegistryBackend> backendProvider) {
		this.contextProvider = contextProvider;
		this.backendProvider = backendProvider;
	}

	@Override
	public final Object get() {
		// The backend provider must really be a RegistryBackendProvider, or this cast throws
		// ClassCastException.
		return new SharedPrefsRegistry(contextProvider.get(), ((RegistryBackendProvider) (backendProvider)).get());
	}
}
