/*
 * Stateless singleton that satisfies JsonUtil.Parser by forwarding each JsonReader to
 * JsonUtil.parse. The private constructor keeps the shared INSTANCE the only one.
 */
package com.bratavio.core;

import android.util.JsonReader;

import java.io.IOException;

final class JsonReaderParser implements JsonUtil.Parser {
    private static final JsonReaderParser INSTANCE = new JsonReaderParser();

    public static JsonUtil.Parser getInstance() {
        return INSTANCE;
    }

    private JsonReaderParser() {
    }

    @Override // com.bratavio.core.JsonUtil.Parser
    public Object parse(JsonReader jsonReader) throws IOException {
        return JsonUtil.parse(jsonReader);
    }
}
