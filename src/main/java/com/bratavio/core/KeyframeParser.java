/*
 * Reads an "ef" array from a Lottie JSON reader and returns one EaHolder built by
 * ShapeParsers.parseValue, or null when none qualifies. parseEffects walks the fields, enters the
 * "ef" array and calls parseEffectsItem for each element. A later non-null result replaces an
 * earlier one, so the last qualifying item wins.
 */
package com.bratavio.core;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.EOFException;

class KeyframeParser
{
    private static final JsonReader.Options EF_NAME;
    private static final JsonReader.Options TYPE_VALUE_NAMES;
    
    private static EaHolder parseEffectsItem(final JsonReader jsonReader, final ParseContext parseContext) throws EOFException {
        jsonReader.ijijijijjiillljij();
        EaHolder list = null;
        boolean b = false;
        while (jsonReader.ii11jjljjiill1lli()) {
            // Option indexes follow the Options.of order, so 0 is "ty" and 1 is "v"; any other
            // field goes to the default branch.
            switch (jsonReader.d(KeyframeParser.TYPE_VALUE_NAMES)) {
                default: {
                    jsonReader.h();
                    jsonReader.i();
                    continue;
                }
                case 1: {
                    // The type flag persists within the object, so a "v" that appears before its
                    // "ty" is not parsed.
                    if (!b) {
                        jsonReader.i();
                        continue;
                    }
                    list = new EaHolder(ShapeParsers.parseValue(jsonReader, parseContext));
                    continue;
                }
                case 0: {
                    // the value is only read after a type of 0
                    if (jsonReader.ljljljjjijijijjjl() == 0) {
                        b = true;
                        continue;
                    }
                    b = false;
                    continue;
                }
            }
        }
        jsonReader.liijijiljljljilij();
        return list;
    }
    
    static EaHolder parseEffects(final JsonReader jsonReader, final ParseContext parseContext) throws EOFException {
        EaHolder list = null;
        while (jsonReader.ii11jjljjiill1lli()) {
            // Every field other than "ef" goes through the same two calls as the item parser's
            // default branch.
            if (jsonReader.d(KeyframeParser.EF_NAME) != 0) {
                jsonReader.h();
                jsonReader.i();
            }
            else {
                jsonReader.iillliljiijijljji();
                while (jsonReader.ii11jjljjiill1lli()) {
                    final EaHolder list2 = parseEffectsItem(jsonReader, parseContext);
                    if (list2 != null) {
                        list = list2;
                    }
                }
                jsonReader.ljljljililiililii();
            }
        }
        return list;
    }
    
    static {
        TYPE_VALUE_NAMES = JsonReader.Options.of("ty", "v");
        EF_NAME = JsonReader.Options.of("ef");
    }
}
