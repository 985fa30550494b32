/*
 * Wraps a URL to scan together with a source code, an optional component and a delta, and
 * normalises the URL to host plus file for identity. Equality and hashing use only the normalised
 * form, so requests that differ in scheme, port, fragment, source or component compare equal.
 * equals also matches any object whose toString equals the normalised URL.
 */
package com.bratavio.core;

import android.content.ComponentName;

import java.net.URL;

public class UrlScanRequest {
    private static final String COMPONENT_STRING_CLASS_PREFIX = ".";
    private static final String COMPONENT_STRING_SEPARATOR = "/";
    private static final String URL_PATH_SEPARATOR = "/";

    private final String rawUrl;
    private final int source;
    private final ComponentName component;
    private String procUrl;
    private long delta;

    public UrlScanRequest(String url, int source) {
        this(url, source, null);
    }

    public UrlScanRequest(String url, int source, ComponentName component) {
        this.rawUrl = url;
        this.source = source;
        this.component = component;
        // -1 marks the delta as unset, and isRecent reports false for it.
        this.delta = -1L;

        try {
            URL perUrl = new URL(url);
            String fq = perUrl.getHost() + perUrl.getFile();
            this.procUrl = fq;
        } catch (Exception e) {
            this.procUrl = url;
        }
        if (procUrl != null && procUrl.endsWith(URL_PATH_SEPARATOR)) {
            this.procUrl = procUrl.substring(0, procUrl.length() - 1);
        }
    }

    public UrlScanRequest(UrlScanRequest req) {
        // Copies only the raw URL, source and component, so the copy re-derives procUrl and its
        // delta starts again at -1.
        this(req.rawUrl, req.source, req.component);
    }

    @Override
    public String toString() {
        StringBuilder s = new StringBuilder();
        s.append("QhUrlScanRequest { ");
        s.append("rawUrl:");
        s.append(rawUrl);

        s.append(", procUrl:");
        s.append(procUrl);

        s.append(", source:");
        s.append(source);

        if (component != null) {
            s.append(", component:");
            s.append(component.flattenToShortString());
        }

        s.append(", delta:");
        s.append(delta);

        s.append(" }");
        return s.toString();
    }

    @Override
    public boolean equals(Object thatObj) {
        if (thatObj instanceof UrlScanRequest) {
            UrlScanRequest that = (UrlScanRequest) thatObj;
            return this.procUrl.equals(that.procUrl);
        } else {
            if (thatObj != null && this.procUrl.equals(thatObj.toString())) {
                return true;
            }
        }

        return super.equals(thatObj);
    }

    @Override
    public int hashCode() {
        return procUrl.hashCode();
    }

    public void setUrgent(boolean isUrgent) {
        // Urgent maps to 0, which isRecent accepts; non-urgent maps to 10000, which it rejects.
        this.delta = isUrgent ? 0L : 10000L;
    }

    public boolean isRecent() {
        // Recent means a delta in the range [0, 1000): 999 is recent, while 1000 and -1 are not.
        return this.delta >= 0 && this.delta < 1000L;
    }

    void setDelta(long newDelta) {
        this.delta = newDelta;
    }

    public int getSource() {
        return this.source;
    }

    public ComponentName getComponent() {
        return component;
    }

    public String getRawUrl() {
        return this.rawUrl;
    }

}
