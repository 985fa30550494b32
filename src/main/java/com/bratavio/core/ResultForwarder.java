/*
 * Passes a JsScript result, together with the loader, engine, value and sink it captured at
 * construction, on to the static RequestLoader.processScript.
 */
package com.bratavio.core;

final class ResultForwarder implements Consumer {
    final RequestLoader loader;
    final JsEngine engine;
    final Object value;
    final AdEventSink sink;

    @Override
    public final void accept(Object result) {
        // The consumer must only be given JsScript results: any other type throws
        // ClassCastException before processScript runs.
        JsScript script = (JsScript) result;
        RequestLoader.processScript(this.loader, this.engine, script, this.value, this.sink);
    }

    ResultForwarder(RequestLoader loader, JsEngine engine, Object value, AdEventSink sink) {
        this.loader = loader;
        this.engine = engine;
        this.value = value;
        this.sink = sink;
    }
}
