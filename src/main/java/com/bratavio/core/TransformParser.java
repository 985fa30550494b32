/*
 * Reads a Lottie-format JSON object, looks inside key "a" for an object with keys fc, sc, sw and
 * t, and builds a TransformData from them. parse walks the outer object and skips other keys,
 * while parseTransform sends fc and sc to parseShapeTrim and sw and t to parseController. Any key
 * absent from the JSON leaves its matching constructor argument null.
 */
package com.bratavio.core;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.EOFException;

public class TransformParser {
   private static final JsonReader.Options keyAOptions = JsonReader.Options.of("a");
   private static final JsonReader.Options transformOptions = JsonReader.Options.of("fc", "sc", "sw", "t");

   public static TransformData parse(JsonReader reader, ParseContext nx) throws EOFException {
      reader.beginObject();
      // Stays null when the outer object has no "a" key; if "a" appears twice, the later value
      // wins.
      TransformData transform = null;

      while(reader.hasNext()) {
         // selectName gives 0 for "a" and -1 for any other name, which is left unread, so skipName
         // and skipValue consume both the name and its value.
         if (reader.selectName(keyAOptions) != 0) {
            reader.skipName();
            reader.skipValue();
         } else {
            transform = parseTransform(reader, nx);
         }
      }

      reader.endObject();
      // A missing "a" still yields a TransformData, with all four parts null.
      if (transform == null) {
         return new TransformData(null, null, null, null);
      } else {
         return transform;
      }
   }

   private static TransformData parseTransform(JsonReader reader, ParseContext nx) throws EOFException {
      reader.beginObject();
      ShapeTrim startValue = null;
      ShapeTrim endValue = null;
      Controller offsetDegreesValue = null;
      Controller opacityValue = null;

      while(reader.hasNext()) {
         // Case numbers follow the order in transformOptions: 0 is fc, 1 is sc, 2 is sw and 3 is
         // t.
         switch(reader.selectName(transformOptions)) {
         case 0:
            startValue = AnimatableValueParser.parseShapeTrim(reader, nx);
            break;
         case 1:
            endValue = AnimatableValueParser.parseShapeTrim(reader, nx);
            break;
         case 2:
            offsetDegreesValue = AnimatableValueParser.parseController(reader, nx);
            break;
         case 3:
            opacityValue = AnimatableValueParser.parseController(reader, nx);
            break;
         default:
            reader.skipName();
            reader.skipValue();
         }
      }

      reader.endObject();
      return new TransformData(startValue, endValue, offsetDegreesValue, opacityValue);
   }
}
