/*
 * Parses one shape object from a Lottie animation JSON stream. It reads keys until the type key,
 * remembering the d value if it came first. It then hands the same reader to the parser for that
 * type, which reads the shape's own keys. Whatever those parsers leave unread is skipped before
 * the object is closed. A missing type returns null, and an unknown type is logged and yields a
 * null shape.
 */
package com.bratavio.core;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.EOFException;

class ShapeParser {
    static AnimatableLayerFactory parseShape(JsonReader reader, ParseContext context) throws EOFException {
        AnimatableLayerFactory shape = null;
        String type = null;

        // Read keys until the shape type is found
        reader.beginObject();
        // Default passed to the ellipse and polystar parsers when no d key comes before the type
        // key.
        int hiddenValue = 2;
        typeLoop:
        while (reader.hasNext()) {
            // selectName gives the key's position in SHAPE_KEYS, 0 for ty and 1 for d; any other
            // key falls to default, where its name and value are skipped.
            switch (reader.selectName(SHAPE_KEYS)) {
                case 0:
                    type = reader.nextString();
                    // Stops at the type so the type parser starts right after it; a d key placed
                    // after ty is not read by this loop.
                    break typeLoop;
                case 1:
                    hiddenValue = reader.nextInt();
                    break;
                default:
                    reader.skipName();
                    reader.skipValue();
            }
        }

        // No type given
        if (type == null) {
            return null;
        }

        // Parse shape type
        switch (type) {
            case "gr":
                shape = ShapeGroupParser.parseGroup(reader, context);
                break;
            case "st":
                shape = ShapeStrokeParser.parse(reader, context);
                break;
            case "gs":
                shape = GradientStrokeParser.parse(reader, context);
                break;
            case "fl":
                shape = ShapeFillParser.parseShapeFill(reader, context);
                break;
            case "gf":
                shape = GradientFillParser.parse(reader, context);
                break;
            case "tr":
                shape = TransformParser.parse(reader, context);
                break;
            case "sh":
                shape = ShapePathParser.parse(reader, context);
                break;
            case "el":
                shape = EllipseParser.parse(reader, context, hiddenValue);
                break;
            case "rc":
                shape = RectangleParser.parse(reader, context);
                break;
            case "tm":
                shape = ShapeTrimPathParser.parse(reader, context);
                break;
            case "sr":
                shape = PolystarShapeParser.parse(reader, context, hiddenValue);
                break;
            case "mm":
                shape = MergePathsParser.parse(reader);
                // Merge paths parse as usual but also leave a warning in the parse context.
                context.addWarning("Animation contains merge paths. Merge paths are only supported on KitKat+ and must be manually enabled by calling enableMergePathsForKitKatAndAbove().");
                break;
            case "rd":
                shape = ResultParser.parse(reader, context);
                break;
            case "rp":
                shape = RepeaterParser.parse(reader, context);
                break;
            default:
                LogFacade.info("Unknown shape type " + type);
        }

        // Skips keys the type parser left unread so endObject meets this object's closing brace.
        while (reader.hasNext()) {
            reader.skipValue();
        }
        reader.endObject();

        return shape;
    }

    private static final JsonReader.Options SHAPE_KEYS = JsonReader.Options.of("ty", "d");

}
