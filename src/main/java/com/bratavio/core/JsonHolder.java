/*
 * Pairs a JSONObject with its Metadata; neither value is checked for null.
 */
package com.bratavio.core;

import org.json.JSONObject;

public final class JsonHolder {
    final JSONObject json;
    final Metadata metadata;

    public JsonHolder(JSONObject json, Metadata metadata) {
        this.json = json;
        this.metadata = metadata;
    }
}
