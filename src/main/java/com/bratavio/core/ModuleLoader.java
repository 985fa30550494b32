/*
 * Builds an AdSession loader from a config service: each createLoader call fills a service builder
 * with arguments taken from the repository and bundle, the analytics source, the session store and
 * an empty view holder, then returns the future from loading the built session holder's current
 * session.
 */
package com.bratavio.core;

import android.os.Bundle;

public final class ModuleLoader extends Loader<AdSession> {
  private final MobileAdsCore repository;
  private final SessionStore sessionStore;
  private final FragmentHelper fragmentHelper;
  private final ValueSource analytics;

  public ModuleLoader(MobileAdsCore repository, SessionStore sessionStore, FragmentHelper fragmentHelper, ValueSource analytics) {
    this.repository = repository;
    this.sessionStore = sessionStore;
    this.fragmentHelper = fragmentHelper;
    this.analytics = analytics;
  }

  @Override
  protected final ListenableFuture<AdSession> createLoader(Repository repo, Bundle bundle)
  {
    ServiceBuilder serviceBuilder = repository.getConfigService();
    FragmentHelper helper = fragmentHelper;
    // The shared helper is overwritten on every call, so the repository and bundle must be set
    // before getArguments reads them.
    helper.setRepository(repo);
    helper.setBundle(bundle);

    serviceBuilder.setArguments(helper.getArguments());

    serviceBuilder.setValueSource(analytics);
    serviceBuilder.setSessionStore(sessionStore);

    serviceBuilder.setContainer(new ViewGroupHolder(null));

    SessionHolder<AdSession> sessionHolder = serviceBuilder.build().getSessionHolder();

    return sessionHolder.load(sessionHolder.getSession());
  }
}
