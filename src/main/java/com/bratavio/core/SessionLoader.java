/*
 * Loads an ad response by configuring a fragment helper with the repository and bundle, feeding
 * its options and the value source into a request builder, and fetching from the built session.
 */
package com.bratavio.core;

import android.os.Bundle;

public final class SessionLoader extends Loader<AdResponse> {
    private final MobileAdsCore component;
    private final FragmentHelper presenter;
    private final ValueSource listener;

    @Override
    protected final bm7<AdResponse> createLoader(ConfigStore repository, Bundle bundle) {
        RequestBuilder builder = this.component.getStorage();
        FragmentHelper presenter = this.presenter;
        // The helper is shared across calls and must get the repository and bundle before
        // getOptions reads them.
        presenter.setRepository(repository);
        presenter.setBundle(bundle);
        builder.withOptions(presenter.getOptions());
        builder.withTransform(this.listener);
        SessionHolder2<AdResponse> holder = builder.build().getSession();
        // The session supplies its own request, so the fetch takes nothing from this method's
        // arguments.
        return holder.fetch(holder.getRequest());
    }

    public SessionLoader(MobileAdsCore component, FragmentHelper presenter, ValueSource listener) {
        this.component = component;
        this.presenter = presenter;
        this.listener = listener;
    }
}
