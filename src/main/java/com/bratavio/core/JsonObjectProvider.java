/*
 * Turns the JSON text of an AdConfig into a new JSONObject on every get() call, raising
 * IllegalStateException when the text does not parse.
 */
package com.bratavio.core;

import com.bratavio.mdrs.AdConfig;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonObjectProvider implements Factory {
    private final Provider<AdConfig> provider;

    public JsonObjectProvider(Provider<AdConfig> provider) {
        this.provider = provider;
    }

    @Override
    public final Object get() {
        // The provider must also implement NonNullSupplier; otherwise this cast throws
        // ClassCastException.
        AdConfig config = ((NonNullSupplier) provider).getNonNull();
        JSONObject object = null;
        try {
            object = new JSONObject(config.json);
        } catch (JSONException e) {
            throw new IllegalStateException("Config JSON could not be parsed", e);
        }
        return object;
    }
}
