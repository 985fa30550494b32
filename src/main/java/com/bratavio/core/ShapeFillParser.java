/*
 * Reads one Lottie shape-fill object from JSON into a ShapeFill. Keys are matched by index against
 * NAMES, color and opacity are read through AnimatableValueParser, unknown keys are skipped, and
 * any key that is absent keeps the default set before the loop. The caller must have opened the
 * object already, because this method loops only while hasNext is true.
 */
package com.bratavio.core;

import android.graphics.Path;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;
import java.util.Collections;

class ShapeFillParser {
  /**
   * The order of the names here fixes the case indexes below: "nm" is 0 and "hd" is 5.
   */
  private static final JsonReader.Options NAMES = JsonReader.Options.of("nm", "c", "o", "fillEnabled", "r", "hd");

  static ShapeFill parseShapeFill(JsonReader reader, ParseContext context)
      throws IOException {
    String name = null;
    boolean fillEnabled = false;
    ShapeGroup opacity = null;
    ShapeTrim color = null;
    // Starts at 1, so a fill with no "r" key uses WINDING.
    int fillRule = 1;
    boolean hidden = false;

    while (reader.hasNext()) {
      switch (reader.selectName(NAMES)) {
        case 0:
          name = reader.nextString();
          break;
        case 1:
          color = AnimatableValueParser.parseShapeTrim(reader, context);
          break;
        case 2:
          opacity = AnimatableValueParser.parseShapeGroup(reader, context);
          break;
        case 3:
          fillEnabled = reader.nextBoolean();
          break;
        case 4:
          fillRule = reader.nextInt();
          break;
        case 5:
          hidden = reader.nextBoolean();
          break;
        default:
          reader.skipName();
          reader.skipValue();
      }
    }
    if (opacity == null) {
      // Opacity defaults to 100 when the "o" key is absent.
      opacity =
          new ShapeGroup(Collections.singletonList(new Keyframe<>(100)));
    }
    // Only the value 1 selects WINDING; any other value, for example 2, selects EVEN_ODD.
    Path.FillType fillType = fillRule == 1 ? Path.FillType.WINDING : Path.FillType.EVEN_ODD;
    return new ShapeFill(name, fillEnabled, fillType, color, opacity, hidden);
  }
}
