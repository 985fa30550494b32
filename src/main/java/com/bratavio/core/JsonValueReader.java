/*
 * Stateless singleton ValueReader that hands every read to JsonParser.readValue. This lets the
 * static parser routine be passed wherever a ValueReader is expected.
 */
package com.bratavio.core;

import android.util.JsonReader;

import java.io.IOException;

final class JsonValueReader implements JsonParser.ValueReader {
    /**
     * One shared instance suffices because the reader keeps no state.
     */
    private static final JsonValueReader INSTANCE = new JsonValueReader();

    private JsonValueReader() {
    }

    public static JsonParser.ValueReader getInstance() {
        return INSTANCE;
    }

    public Object read(JsonReader jsonReader) throws IOException {
        return JsonParser.readValue(jsonReader);
    }
}
