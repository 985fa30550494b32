/*
 * Two-way conversion between objects and JSON strings, where parsing may throw JSONException.
 */
package com.bratavio.core;

import org.json.JSONException;

public interface JsonConverter {
    String toJson(Object value);

    Object fromJson(String json) throws JSONException;
}
