/*
 * Produces a ValueWrapper for an ad request. When FeatureFlags.instance is off, it wraps a retry
 * policy directly. Otherwise it builds a component, starts its loader request and passes the
 * outcome to y7 helpers with a mapping function, an error handler and the executor.
 */
package com.bratavio.core;

import com.google.android.gms.internal.ads.y7;
import com.google.android.gms.internal.ads.zzcsk;

import java.util.concurrent.Executor;

final class Mapper<R extends AdSourceFactory<? extends Ad>> {

    private final AdRequest3 client;
    private final RequestBuilder3 request;
    private final ComponentFactory3<R> requestCreator;
    private final Executor executor;

    public Mapper(AdRequest3 adRequest, RequestBuilder3 rb, ComponentFactory3<R> rc, Executor executor) {
        this.client = adRequest;
        this.request = rb;
        this.requestCreator = rc;
        this.executor = executor;
    }

    @Deprecated
    final RetryPolicy buildRetryPolicy() {
        // Each call builds a new component from request and reads its ConfigStore, whose adEvent,
        // adUnitId and intValue are passed to the client.
        ConfigStore i = requestCreator.createComponent(request).build().getAdConfig();
        return client.createRetryPolicy(i.adEvent, i.adUnitId, i.intValue);
    }

    ValueWrapper cachedResult;
    public final ResultFuture<ValueWrapper> getResult() {

        // return cached result if not null
        if (cachedResult != null) {
            return y7.ijijijljiijijliil(cachedResult);
        }

        ResultFuture f;

        if (!FeatureFlags.instance.isEnabled()) {
            // With the flag off, the wrapper holds only a retry policy and is stored in
            // cachedResult, so later calls take the early return instead.
            f = y7.ijijijljiijijliil(cachedResult = new ValueWrapper(null, buildRetryPolicy(), null));
        }else {
            ComponentBuilder<R> componentBuilder = requestCreator.createComponent(request);
            componentBuilder.addSettings(new TextHolder(client.getConfig().adSourceId));
            f = y7.iiiliijjjiiijljij(
                y7.ijijijijjiillljij(com.google.android.gms.internal.ads.t7.jillijjlililijill(
                        componentBuilder.build().getLoader().buildRequest(client.getConfig())),
                    new MappingFunction(this), executor), zzcsk.class, new ErrorHandler(this), executor);
        }

        return y7.ijijijijjiillljij(f, CastFunction.INSTANCE, executor);
    }
}
