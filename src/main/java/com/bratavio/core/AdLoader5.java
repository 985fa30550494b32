/*
 * Builds and stores an ad component, then returns an AsyncResult chained from a session lookup, an
 * AdLoadContinuation and an AdLoadResultMapper, all run on this.executor. The continuation and the
 * mapper share one AdLoader8 instance.
 */
package com.bratavio.core;

import com.google.android.gms.internal.ads.k8;
import com.google.android.gms.internal.ads.y7;

import java.util.concurrent.Executor;

public final class AdLoader5<R extends AdSourceFactory<AdT>, AdT extends Ad> implements ComponentRequest {
    private R ad;
    private final Executor executor = k8.ijijijljiijijliil();

    @Override
	public final AsyncResult execute(final ResultPair result, final ComponentFactory3 builder) {
		// result.first selects the component, and the PrefetchParams handler is added before build
		// so the built object includes it.
		final ComponentBuilder component = builder.createComponent(result.first);
        component.addHandler(new PrefetchParams(true));
		this.ad = (R)component.build();
		final SessionHolder2 api = this.ad.getAdLoader();
        final AdLoader8 pendingLoader = new AdLoader8<>();
		// A non-null result.second asks the API for a specific session; null falls back to the
		// default session.
		return y7.ijijijijjiillljij(y7.jjiillljjliiiiiji(com.google.android.gms.internal.ads.t7.jillijjlililijill(
            result.second != null ? api.getSession(y7.ijijijljiijijliil(result.second)) : api.getDefaultSession()
        ), new AdLoadContinuation(this, pendingLoader, api), this.executor), new AdLoadResultMapper(pendingLoader), this.executor);
	}

	/**
	 * Returns null until execute has run.
	 */
	public final R getAd() {
		return ad;
	}

    @Override
    public final Object getRequestComponent() {
		return ad;
	}

}
