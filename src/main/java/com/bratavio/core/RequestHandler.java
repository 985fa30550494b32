/*
 * A contract for producing a follow-up HttpRequest from a request context and a response, with
 * shared constants for a Defaults holder, a handler that always returns null and a
 * DefaultRequestHandler.
 */
package com.bratavio.core;
import kotlin.jvm.internal.Intrinsics;

public interface RequestHandler {

    public static final Defaults defaults = Defaults.instance;

    public static final RequestHandler noOp = new Defaults.NoOpHandler();

    public static final RequestHandler defaultHandler = new DefaultRequestHandler(null, 1, null);

    public static final class Defaults {
        static final Defaults instance = new Defaults();

        private Defaults() {
        }

        private static final class NoOpHandler implements RequestHandler {
            public NoOpHandler() {
            }

            @Override // com.bratavio.core.RequestHandler
            public HttpRequest handle(RequestContext request, HttpResponse response) {
                // Throws on a null response even though the response is not otherwise used.
                Intrinsics.checkNotNullParameter(response, "response");
                return null;
            }
        }
    }

    HttpRequest handle(RequestContext request, HttpResponse response);
}
