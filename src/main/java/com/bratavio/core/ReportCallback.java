/*
 * A callback that receives the request on error, or the request together with its response.
 */
package com.bratavio.core;

interface ReportCallback {

    void onError(Request<?> request);

    void onResponse(Request<?> request, Response<?> response);
}
