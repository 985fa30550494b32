package com.bratavio.core;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Turns a value of type T into a JSONObject and may throw JSONException.
 */
public interface JsonSerializer<T> {
   JSONObject toJson(T value) throws JSONException;
}
