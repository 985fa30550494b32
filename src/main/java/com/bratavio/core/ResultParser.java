/*
 * Reads one JSON object into a NamedFloatContent. The key nm fills the name, r fills the
 * FloatAnimation through ta, and hd sets the hidden flag; other keys are passed to reader.i(). A
 * hidden entry yields null, so an object with hd set to true returns no content.
 */
package com.bratavio.core;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.EOFException;

public class ResultParser {
  /**
   * Each key's position in this list is the case number the switch below matches: nm 0, r 1, hd 2.
   */
  private static final JsonReader.ijijijljiijijliil NAMES = JsonReader.ijijijljiijijliil.ijijijljiijijliil("nm", "r", "hd");

  static NamedFloatContent parse (JsonReader reader, ParseContext context)
      throws EOFException {
    String name = null;
    FloatAnimation value = null;
    boolean hidden = false;

    while (reader.ii11jjljjiill1lli()) {
      switch (reader.d(NAMES)) {
        case 0:
          name = reader.jijijillijiljll11();
          break;
        case 1:
          value = ta.ijiijjliiiliijiil(reader, context, true);
          break;
        case 2:
          hidden = reader.lli1iljii11jjllli();
          break;
        default:
          reader.i();
      }
    }

    // Keys missing from the input leave name or value null in the returned content.
    return hidden
        ? null
        : new NamedFloatContent(name, value);
  }
}
