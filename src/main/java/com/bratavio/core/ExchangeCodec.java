/*
 * Declares the steps of one HTTP exchange: writing and flushing the request, reading response
 * headers and body, reporting content length, and cancelling.
 */
package com.bratavio.core;

import okhttp3.internal.connection.RealConnection;

public interface ExchangeCodec {
    void cancel();
    RealConnection getConnection();

    void finishRequest();

    void flushRequest();

    Source openResponseBody(Response2 response);

    Response2.Builder readResponseHeaders(boolean expectContinue);

    long reportedContentLength(Response2 response);

    Sink newSink(Request request, long contentLength);
    void createRequestBody(Request request);
}
