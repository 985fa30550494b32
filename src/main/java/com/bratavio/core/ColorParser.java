/*
 * Reads a color from JSON as three or four numbers, with or without an enclosing array, and packs
 * them into an ARGB int through one shared parser instance.
 */
package com.bratavio.core;

import android.graphics.Color;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.EOFException;

public class ColorParser implements ValueParser<Integer> {

    public static final ColorParser INSTANCE = new ColorParser();

    private ColorParser() {
    }

    @Override
    public Integer parse(JsonReader jsonReader, float f) throws EOFException {
        boolean z = jsonReader.peek() == JsonReader.Token.BEGIN_ARRAY;
        if (z) {
            jsonReader.beginArray();
        }
        double next = jsonReader.nextDouble();
        double next2 = jsonReader.nextDouble();
        double next3 = jsonReader.nextDouble();
        // Alpha is optional: when the next token is not a number it defaults to 1.0, which becomes
        // 255 when the RGB values are in the 0..1 range.
        double next4 = jsonReader.peek() == JsonReader.Token.NUMBER ? jsonReader.nextDouble() : 1.0d;
        if (z) {
            jsonReader.endArray();
        }
        // Components given in the 0..1 range are scaled to 0..255
        if (next <= 1.0d && next2 <= 1.0d && next3 <= 1.0d) {
            next *= 255.0d;
            next2 *= 255.0d;
            next3 *= 255.0d;
            // Alpha is checked on its own, so [1, 0, 0, 128] yields red 255 with alpha kept at
            // 128.
            if (next4 <= 1.0d) {
                next4 *= 255.0d;
            }
        }
        // The casts truncate toward zero, so 0.5 scaled to 127.5 becomes 127.
        return Integer.valueOf(Color.argb((int) next4, (int) next, (int) next2, (int) next3));
    }
}
