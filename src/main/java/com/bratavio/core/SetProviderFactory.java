/*
 * Builds a new StateListenerHub on every get() call, combining the set from the first provider
 * with the AdConfig3 read from the second.
 */
package com.bratavio.core;

import java.util.Set;

/**
 * 由监听任务集合与配置组装 {@link StateListenerHub} 的工厂。
 */
public final class SetProviderFactory implements mu7 {
  private final Provider3<Set<ExecutorTask<OnStateListener>>> setProvider;

  private final Provider3<AdConfig3> dependencyProvider;

  public SetProviderFactory(
      Provider3<Set<ExecutorTask<OnStateListener>>> setProvider,
      Provider3<AdConfig3> dependencyProvider) {
    this.setProvider = setProvider;
    this.dependencyProvider = dependencyProvider;
  }

  @Override
  public final Object get() {
    // Both providers are cast to concrete types, so a provider of any other implementation throws
    // ClassCastException here.
    Set set = ((SetValueProvider) setProvider).get();
    AdConfig3 adConfig = ((AdConfigSource) dependencyProvider).getAdConfig();
    return new StateListenerHub(set, adConfig);
  }
}
