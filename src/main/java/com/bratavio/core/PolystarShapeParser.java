/*
 * Reads one polystar shape from a Lottie JSON reader and builds a PolystarShape from the values
 * found. Each member name is matched against NAMES, and the value goes into the local for that
 * index. A key that never appears leaves its value null, or false for hidden. Unknown keys are
 * skipped so that reading stays aligned.
 */
package com.bratavio.core;

import android.graphics.PointF;

import com.airbnb.lottie.model.content.PolystarShape;
import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.EOFException;

class PolystarShapeParser {
  /**
   * selectName returns a position in this list, so the case numbers in parse depend on this exact
   * order.
   */
  private static final JsonReader.Options NAMES =
      JsonReader.Options.of("nm", "sy", "pt", "p", "r", "or", "os", "ir", "is", "hd", "d");

  static PolystarShape parse(JsonReader reader, ParseContext parseContext, int s)
      throws EOFException {
    String name = null;
    PolystarShape.Type polystarType = null;
    FloatAnimation points = null;
    KeyframeProvider<PointF, PointF> position = null;
    FloatAnimation rotation = null;
    FloatAnimation innerRadius = null;
    FloatAnimation outerRadius = null;
    FloatAnimation innerRoundedness = null;
    FloatAnimation outerRoundedness = null;
    boolean hidden = false;
    // The direction argument s sets the default: 3 means reversed. A "d" key later in the object
    // overrides it.
    boolean reversed = s == 3;

    // The method expects the reader to be inside the object already. It calls neither beginObject
    // nor endObject.
    while (reader.hasNext()) {
      switch (reader.selectName(NAMES)) {
        case 0:
          name = reader.nextString();
          break;
        case 1:
          polystarType = PolystarShape.Type.forValue(reader.nextInt());
          break;
        case 2:
          points = FloatValueParser.parseFloat(reader, parseContext, false);
          break;
        case 3:
          position = PositionParser.parsePosition(reader, parseContext);
          break;
        case 4:
          rotation = FloatValueParser.parseFloat(reader, parseContext, false);
          break;
        case 5:
          outerRadius = FloatValueParser.parseFloatValue(reader, parseContext);
          break;
        case 6:
          outerRoundedness = FloatValueParser.parseFloat(reader, parseContext, false);
          break;
        case 7:
          innerRadius = FloatValueParser.parseFloatValue(reader, parseContext);
          break;
        case 8:
          innerRoundedness = FloatValueParser.parseFloat(reader, parseContext, false);
          break;
        case 9:
          hidden = reader.nextBoolean();
          break;
        case 10:
          reversed = reader.nextInt() == 3;
          break;
        // Both the name and its value are consumed, so the next hasNext call starts at the
        // following member.
        default:
          reader.skipName();
          reader.skipValue();
      }
    }
    // innerRadius is passed before outerRadius here, which differs from the order of the keys, so
    // the argument order matters when editing.
    return new PolystarShape(
        name,
        polystarType,
        points,
        position,
        rotation,
        innerRadius,
        outerRadius,
        innerRoundedness,
        outerRoundedness,
        hidden,
        reversed);
  }
}
