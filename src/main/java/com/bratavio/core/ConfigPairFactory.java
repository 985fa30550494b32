/*
 * Builds a new SessionBundle on every get call. It pairs an AdConfig3, taken through the session
 * provider's non-null accessor, with the AsyncDispatcher the settings provider currently supplies.
 */
package com.bratavio.core;

public final class ConfigPairFactory implements Factory
{
	private final Provider3<AdConfig3> sessionProvider;
	private final Provider3<AsyncDispatcher> settingsProvider;

	@Override
	public final Object get(){
		// The session provider must also be a NonNullSupplier, or this cast throws
		// ClassCastException.
		AdConfig3 config = ((NonNullSupplier)
			(this.sessionProvider)).getNonNull();
		AsyncDispatcher dispatcher = this.settingsProvider.get();
		return new SessionBundle(config, dispatcher);
	}

	public ConfigPairFactory(Provider3<AdConfig3> sessionProvider,
			Provider3<AsyncDispatcher> settingsProvider)
	{
		this.sessionProvider = sessionProvider;
		this.settingsProvider = settingsProvider;
	}
}
