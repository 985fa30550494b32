/*
 * Factory that asks its AdLoadRequest for a new AdRequest6 on each call and rejects a null result;
 * getResult and get do the same work, with get returning the result untyped.
 */
package com.bratavio.core;

public final class ResultProvider3 implements Factory {
    private final AdLoadRequest source;

    public final AdRequest6 getResult() {
        AdRequest6 request6 = this.source.load();
        Preconditions2.checkNotNullProvides(request6);
        return request6;
    }

    public ResultProvider3(AdLoadRequest source) {
        this.source = source;
    }

    @Override
    public final Object get() {
        AdRequest6 request6 = this.source.load();
        Preconditions2.checkNotNullProvides(request6);
        return request6;
    }
}
