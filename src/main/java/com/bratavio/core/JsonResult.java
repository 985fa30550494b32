/*
 * Immutable pair of a JSON object and a NativeJsExecutor. The constructor sets both, and the
 * getters only read them.
 */
package com.bratavio.core;

import org.json.JSONObject;

public final class JsonResult {
    private final JSONObject json;
    private final NativeJsExecutor extra;

    public JsonResult(JSONObject json, NativeJsExecutor extra) {
        this.json = json;
        this.extra = extra;
    }

    public final JSONObject getJson() {
        return json;
    }

    public final NativeJsExecutor getExtra() {
        return extra;
    }
}
