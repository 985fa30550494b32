/*
 * Stateless singleton that parses a point from a Lottie JsonReader by delegating to
 * JsonUtils.readPoint with the given scale.
 */
package com.bratavio.core;

import android.graphics.PointF;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.EOFException;

public class PointFParser implements ValueParser<PointF> {

    public static final PointFParser INSTANCE = new PointFParser();

    /**
     * The private constructor leaves INSTANCE as the only instance.
     */
    private PointFParser() {}

    @Override
    public PointF parse(JsonReader reader, float scale) throws EOFException {
        return JsonUtils.readPoint(reader, scale);
    }
}
