/*
 * Reads one animatable point value from a Lottie JSON stream and wraps the parsed keyframe in a
 * PathKeyframe, using dp scaling and PointFParser for values.
 */
package com.bratavio.core;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.EOFException;

class AnimatableLayerParser {

    static PathKeyframe parseLayer(JsonReader reader, ParseContext parseContext) throws EOFException {
        // Peeking does not consume the token, so KeyframeParser still starts at the same value it
        // would otherwise see.
        final boolean hasRangeWithWidth = reader.peek() == JsonReader.Token.BEGIN_OBJECT;

        Keyframe overlayAnimation =
            KeyframeParser.parse(
                reader,
                parseContext,
                DensityUtils.dpScale(),
                PointFParser.INSTANCE,
                hasRangeWithWidth,
                false);
        return new PathKeyframe(parseContext, overlayAnimation);
    }
}
