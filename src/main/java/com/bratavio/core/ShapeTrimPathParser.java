package com.bratavio.core;

import com.airbnb.lottie.model.content.ShapeTrimPath;
import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.EOFException;

class ShapeTrimPathParser  {
    private static final JsonReader.Options PROPERTY_NAMES =
            JsonReader.Options.of("s", "e", "o", "nm", "m", "hd");

    static ShapeTrimPath parse(JsonReader reader, ParseContext frame) throws EOFException {
        String name = null;
        ShapeTrimPath.Type type = null;
        Controller start = null;
        Controller end = null;
        Controller offset = null;
        boolean hidden = false;

        while (reader.ii11jjljjiill1lli()) {
            switch (reader.d(PROPERTY_NAMES)) {
                case 0:
                    start = ShapeParsers.parseAnimatable(reader, frame, false);
                    break;
                case 1:
                    end = ShapeParsers.parseAnimatable(reader, frame, false);
                    break;
                case 2:
                    offset = ShapeParsers.parseAnimatable(reader, frame, false);
                    break;
                case 3:
                    name = reader.jijijillijiljll11();
                    break;
                case 4:
                    type = ShapeTrimPath.Type.forId(reader.ljljljjjijijijjjl());
                    break;
                case 5:
                    hidden = reader.lli1iljii11jjllli();
                    break;
                default:
                    reader.i();
            }
        }

        return new ShapeTrimPath(name, type, start, end, offset, hidden);
    }
}
