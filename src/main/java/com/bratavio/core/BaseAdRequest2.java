/*
 * Abstract ad request that adds keywords, extra JSON and a timeout to AdRequestBase, passing null
 * as the parent's second argument.
 */
package com.bratavio.core;

import java.util.HashSet;

import org.json.JSONObject;

public abstract class BaseAdRequest2 extends AdRequestBase{
    protected final HashSet<String> keywords;
    protected final JSONObject extras;
    protected final long timeoutMillis;

    public BaseAdRequest2(AdRequestParams adRequest, HashSet<String> keywords, JSONObject extras, long timeoutMillis, byte[] data) {
        super(adRequest, null);
        // The keyword set is copied, so later caller changes are not seen here; a null set throws
        // NullPointerException.
        this.keywords = new HashSet(keywords);
        this.extras = extras;
        this.timeoutMillis = timeoutMillis;
    }
}
