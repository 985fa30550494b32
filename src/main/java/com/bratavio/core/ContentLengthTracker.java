/*
 * Collects header sources and reports the largest content-length seen across them. Each
 * getContentLength call scans the queued sources, folds each numeric value into a running maximum,
 * and removes every source whose headers were non-null. A source that returns null headers stays
 * queued and is read again on the next call.
 */
package com.bratavio.core;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

final class ContentLengthTracker {

    private long contentLength;
    private final ArrayList<HeaderSource> headerSources = new ArrayList<>();

    final long getContentLength() {

        Iterator<HeaderSource> iterator = headerSources.iterator();
        while (iterator.hasNext()) {
            HeaderSource headerSource = iterator.next();
            Map<String, List<String>> responseHeaders = headerSource.getHeaders();
            if (responseHeaders != null) {
                for (Map.Entry<String, List<String>> header : responseHeaders.entrySet()) {
                    try {
                        // The key match ignores case, and a null key simply fails to match.
                        if ("content-length".equalsIgnoreCase(header.getKey())) {
                            // Only the first value of the header is parsed. A non-numeric value,
                            // an empty list or a null list throws a RuntimeException, which the
                            // catch skips.
                            long headerContentLength = Long.parseLong(header.getValue().get(0));
                            // The maximum starts at 0, so negative values never lower it. For
                            // example, values 120 and then 80 leave 120.
                            contentLength = Math.max(contentLength, headerContentLength);
                        }
                    } catch (RuntimeException e) {
                        // Unsupported header value
                    }
                }
                // The source is removed only after its headers have been read.
                iterator.remove();
            }
        }
        return contentLength;
    }

    final void addHeaderSource(HeaderSource headerSource) {
        headerSources.add(headerSource);
    }
}
