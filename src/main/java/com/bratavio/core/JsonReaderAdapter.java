/*
 * Adapts JsonParsers.parse to the JsonParsers.Parser interface through one shared instance, since
 * the class holds no state.
 */
package com.bratavio.core;

import android.util.JsonReader;

import java.io.IOException;

final class JsonReaderAdapter implements JsonParsers.Parser {
    private static final JsonReaderAdapter INSTANCE = new JsonReaderAdapter();

    /**
     * Private, so the instance returned by getInstance is the only one.
     */
    private JsonReaderAdapter() {
    }

    public static JsonParsers.Parser getInstance() {
        return INSTANCE;
    }

    @Override
    public Object parse(JsonReader reader) throws IOException {
        return JsonParsers.parse(reader);
    }
}
