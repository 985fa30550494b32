/*
 * GenericData map that can carry a JsonCodec to render itself as JSON. With a codec set,
 * toPrettyString uses toJson and toString uses toCompactJson; without one both fall back to
 * GenericData's own toString.
 */
package com.bratavio.core;

import com.google.api.client.util.GenericData;

import java.io.IOException;

public class JsonBase extends GenericData {
    private JsonCodec jsonFactory;

    public String toPrettyString() throws IOException {
        JsonCodec jsonCodec = this.jsonFactory;
        return jsonCodec != null ? jsonCodec.toJson(this) : super.toString();
    }

    @Override
    public String toString() {
        if (this.jsonFactory != null) {
            try {
                return this.jsonFactory.toCompactJson(this);
            } catch (IOException e) {
                // toString cannot throw a checked exception, so the IOException is rethrown
                // through what ExceptionWrapper.wrap returns.
                throw ExceptionWrapper.wrap(e);
            }
        }
        return super.toString();
    }

    @Override
    public JsonBase set(String str, Object obj) {
        // Narrows the return type so chained set calls keep the JsonBase type.
        return (JsonBase) super.set(str, obj);
    }

    @Override
    public JsonBase clone() {
        return (JsonBase) super.clone();
    }

    public final JsonCodec getFactory() {
        return this.jsonFactory;
    }

    public final void setFactory(JsonCodec jsonCodec) {
        this.jsonFactory = jsonCodec;
    }
}
