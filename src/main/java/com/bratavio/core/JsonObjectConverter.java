/*
 * Identity converter for JSONObject: wrap returns its argument unchanged and unwrap casts it back.
 */
package com.bratavio.core;

import org.json.JSONObject;

final class JsonObjectConverter implements Converter3<JSONObject> {

    @Override
    public final Object wrap(JSONObject unwrapped) {
        return unwrapped;
    }

    @Override
    public final JSONObject unwrap(Object wrapped) {
        // A value that is not a JSONObject throws ClassCastException; null passes through.
        return (JSONObject)wrapped;
    }
}
