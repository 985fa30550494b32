/*
 * Factory that builds a new RtbSignalLoader on each get. It pulls the executor, the RTB client, a
 * w0 value and a one-shot flag from four providers.
 */
package com.bratavio.core;

import com.google.android.gms.internal.ads.w0;

public final class ServiceFactory4 implements ValueSource2 {
  private final Provider4<ListeningExecutor> contextProvider;

  private final Provider4<RtbClient> handlerProvider;

  private final Provider4<w0> adProvider;

  private final Provider4<OneShotFlag> settingsProvider;

  @Override
  public final Object get() {
    ListeningExecutor context = contextProvider.get();
    RtbClient handler = handlerProvider.get();
    w0 ad = adProvider.get();
    OneShotFlag settings = settingsProvider.get();
    return new RtbSignalLoader(context, handler, ad, settings);
  }

  public ServiceFactory4(Provider4<ListeningExecutor> contextProvider,
      Provider4<RtbClient> handlerProvider, Provider4<w0> adProvider,
      Provider4<OneShotFlag> settingsProvider) {
    this.contextProvider = contextProvider;
    this.handlerProvider = handlerProvider;
    this.adProvider = adProvider;
    this.settingsProvider = settingsProvider;
  }
}
