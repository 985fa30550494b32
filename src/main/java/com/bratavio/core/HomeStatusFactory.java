/*
 * Supplies a HomeStatus by taking a HomeStatusData from its provider, rejecting null, and
 * returning that same object.
 */
package com.bratavio.core;

public final class HomeStatusFactory implements ValueSource2<HomeStatus> {
    private final JsonResult module;
    private final Provider4<HomeStatusData> source;

    @Override
    public final HomeStatus get() {
        HomeStatusData statusData = source.get();
        Preconditions5.checkNotNullProvides(statusData);
        return statusData;
    }

    public HomeStatusFactory(JsonResult module, Provider4<HomeStatusData> source) {
        this.module = module;
        this.source = source;
    }
}
