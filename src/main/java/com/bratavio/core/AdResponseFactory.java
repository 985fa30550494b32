/*
 * Builds a new AdLoader each time get() is called, pulling one instance from each of the four
 * providers given at construction. The providers are only read inside get(), so whether calls
 * share dependencies depends on those providers.
 */
package com.bratavio.core;

import com.google.android.gms.ads.AdLoader;

public final class AdResponseFactory implements InstanceFactory {
   private final InstanceProvider<com.google.android.gms.internal.ads.h5> h5ProvidersProvider;
   private final InstanceProvider<ListeningExecutor> listeningExecutorProvider;
   private final InstanceProvider<com.google.android.gms.internal.ads.d3> adMessageSenderProvider;
   private final InstanceProvider<ClientWrapper> initProvider;

   public AdResponseFactory(InstanceProvider<com.google.android.gms.internal.ads.h5> h5ProvidersProvider,
                            InstanceProvider<ListeningExecutor> listeningExecutorProvider,
                            InstanceProvider<com.google.android.gms.internal.ads.d3> adMessageSenderProvider,
                            InstanceProvider<ClientWrapper> initProvider) {
      this.h5ProvidersProvider = h5ProvidersProvider;
      this.listeningExecutorProvider = listeningExecutorProvider;
      this.adMessageSenderProvider = adMessageSenderProvider;
      this.initProvider = initProvider;
   }

   @Override
   public final Object get() {
      com.google.android.gms.internal.ads.h5 h5 = this.h5ProvidersProvider.get();
      ListeningExecutor listeningExecutor = this.listeningExecutorProvider.get();
      // Both casts require these providers to be the concrete AdMessageSenderProvider and
      // ClientWrapperProvider types; any other InstanceProvider here makes get() throw
      // ClassCastException.
      com.google.android.gms.internal.ads.d3 adMessageSender = ((AdMessageSenderProvider) this.adMessageSenderProvider).get();
      ClientWrapper clientWrapper = ((ClientWrapperProvider) this.initProvider).get();
      // The AdLoader takes the client wrapper before the message sender, not in field order.
      return new AdLoader<>(h5, listeningExecutor, clientWrapper, adMessageSender);
   }
}
