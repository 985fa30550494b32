/*
 * Singleton parser that reads a point from a Lottie JsonReader in one of three token shapes and
 * multiplies both coordinates by scale.
 */
package com.bratavio.core;

import android.graphics.PointF;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.EOFException;

public class PointFParser2 implements ValueParser<PointF> {
    public static final PointFParser2 INSTANCE = new PointFParser2();

    private PointFParser2() {
    }

    @Override
    public PointF parse(JsonReader reader, float scale) throws EOFException {
        PointF point = null;
        JsonReader.Token token = reader.peek();
        if (token == JsonReader.Token.BEGIN_ARRAY) {
            point = JsonUtils.jsonToPoint(reader, scale);
        } else if (token == JsonReader.Token.BEGIN_OBJECT) {
            point = JsonUtils.jsonToPoint(reader, scale);
        } else if (token == JsonReader.Token.NUMBER) {
            point = new PointF(((float) reader.nextDouble()) * scale, ((float) reader.nextDouble()) * scale);
            while (reader.hasNext()) {
                reader.skipValue();
            }
        } else {
            throw new IllegalArgumentException("Cannot convert json to point. Next token is " + token);
        }
        return point;
    }
}
