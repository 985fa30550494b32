/*
 * Collects a ContextHolder through a chainable setter and builds a Request4Impl from it.
 */
package com.bratavio.core;

public final class RequestBuilder4 {

    private ContextHolder source;

    public final RequestBuilder4 setSource(ContextHolder source) {
        this.source = source;
        return this;
    }

    public final Request4 build() {
        ContextHolder source = this.source;
        // Without a source, build throws IllegalStateException; the message is the class's
        // canonical name followed by " must be set".
        if (source == null) {
            Class<ContextHolder> clazz = ContextHolder.class;
            String valueOf = String.valueOf(clazz.getCanonicalName());
            throw new IllegalStateException(valueOf.concat(" must be set"));
        }
        return new Request4Impl(source, null);
    }

    RequestBuilder4(Request4Module module) {
    }
}
