/*
 * Factory whose get() asks the wrapped provider for an AirplaneModeSettingHandler and wraps it in
 * a new ShieldEventRelay.
 */
package com.bratavio.core;

public final class DelegatingProvider3
  implements Factory
{
	private final Provider3<AirplaneModeSettingHandler> delegate;

	@Override
	public final Object get()
	{
		// The cast makes get() throw ClassCastException unless the provider passed in is an
		// AirplaneModeSettingHandlerProvider.
		AirplaneModeSettingHandler handler = ((AirplaneModeSettingHandlerProvider) delegate).get();
		return new ShieldEventRelay(handler);
	}

	public DelegatingProvider3(Provider3<AirplaneModeSettingHandler> provider3)
	{
		delegate = provider3;
	}
}
