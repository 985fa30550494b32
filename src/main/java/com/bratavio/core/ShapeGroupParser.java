/*
 * Reads one shape-group JSON object into a ShapeGroup: "nm" sets the name, "hd" the hidden flag,
 * and "it" an array whose entries ShapeParser turns into items. Missing keys leave a null name,
 * false and an empty list.
 */
package com.bratavio.core;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.EOFException;
import java.util.ArrayList;
import java.util.List;

class ShapeGroupParser {
  private static final JsonReader.Options GROUP_KEYS = JsonReader.Options.of("nm", "hd", "it");

  static ShapeGroup parseGroup(JsonReader reader, ParseContext context) throws EOFException {
    String name = null;
    List<AnimatableLayerFactory> items = new ArrayList<>();
    boolean hidden = false;

    while (reader.ii11jjljjiill1lli()) {
      switch (reader.selectName(GROUP_KEYS)) {
        case 0:
          name = reader.jijijillijiljll11();
          break;
        case 1:
          hidden = reader.lli1iljii11jjllli();
          break;
        case 2:
          reader.iillliljiijijljji();
          while (reader.ii11jjljjiill1lli()) {
            AnimatableLayerFactory item = ShapeParser.parseShape(reader, context);
            // Entries for which parseShape returns null are dropped.
            if (item != null) {
              items.add(item);
            }
          }
          reader.ljljljililiililii();
          break;
        // Unmatched keys fall here, since selectName returns -1 for them.
        default:
          reader.i();
      }
    }

    return new ShapeGroup(name, items, hidden);
  }
}
