/*
 * Reads one JSON number through JsonUtils, scales it by the given factor and rounds it to the
 * nearest Integer; for example 2.5 with factor 3 gives 8.
 */
package com.bratavio.core;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.EOFException;

public class IntegerParser implements ValueParser<Integer> {
    public static final IntegerParser instance = new IntegerParser();

    private IntegerParser() {
    }

    @Override // com.bratavio.core.ValueParser
    public Integer parse(JsonReader jsonReader, float f) throws EOFException {
        return Integer.valueOf(Math.round(JsonUtils.readNumber(jsonReader) * f));
    }
}
