package com.bratavio.core;

import org.json.JSONObject;

/**
 * Factory that supplies the JSON object of its source, checked for null.
 */
public final class JsonPayload implements Factory {
    private final JsonResult source;
    
    public JsonPayload(JsonResult source) {
        this.source = source;
    }
    
    /**
     * Returns the same object as toJson(). Both go through the null check, so a source with no
     * JSON never yields null here.
     */
    @Override
    public final Object get() {
        JSONObject json = source.getJson();
        Preconditions2.checkNotNullProvides(json);
        
        return json;
    }
    
    public final JSONObject toJson() {
        JSONObject json = source.getJson();
        Preconditions2.checkNotNullProvides(json);

        return json;
    }
}
