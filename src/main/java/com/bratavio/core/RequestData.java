/*
 * Holder with final fields for a URL, response code, header map and body; the headers map is
 * stored as passed, not copied.
 */
package com.bratavio.core;

import java.util.Map;

public final class RequestData {

    public final String url;
    public final int responseCode;
    public final Map<String, String> headers;
    public final String body;

    public RequestData(String url, int responseCode, Map<String, String> headers, String body) {
        this.url = url;
        this.responseCode = responseCode;
        this.headers = headers;
        this.body = body;
    }
}
