/*
 * Adapts AdSignalLoader.mapResponse to the RemoteFunction interface; the input is cast to
 * Response2.
 */
package com.bratavio.core;

final class ResponseMapper implements RemoteFunction {
    private final AdSignalLoader loader;

    private ResponseMapper(AdSignalLoader adSignalLoader) {
        this.loader = adSignalLoader;
    }

    static RemoteFunction create(AdSignalLoader adSignalLoader) {
        return new ResponseMapper(adSignalLoader);
    }

    @Override
    public final bm7 apply(Object obj) {
        return this.loader.mapResponse((Response2) obj);
    }
}
