/*
 * Factory whose static newInstance builds a SessionHolder2 by passing all twelve dependencies
 * straight to its constructor, in the same order.
 */
package com.bratavio.core;

import java.util.concurrent.Executor;

public final class ProviderFactory19<T> implements Factory<SessionHolder2<T>> {
  public static <T> SessionHolder2<T> newInstance(SessionModule moduleClass, Repository repository,
      com.google.android.gms.internal.ads.h5 configRouter, AdRequestConfig adRequest,
      PolicyHolder<T> policyHolder, ToggleStore restrictionToggleStore,
      AdRequest6 tracker, PolicyServiceBuilder policyServiceBuilder, SignalsRequestBuilder hierarchyStore,
      Executor executor, AdSignalLoader backgroundDispatcher, RankingWeights rankingWeights) {
    // The arguments follow the constructor's parameter order; none are checked or kept here, so
    // each call yields a new holder.
    return new SessionHolder2<>(moduleClass, repository, configRouter, adRequest, policyHolder, restrictionToggleStore, tracker, policyServiceBuilder, hierarchyStore, executor, backgroundDispatcher, rankingWeights);
  }
}
