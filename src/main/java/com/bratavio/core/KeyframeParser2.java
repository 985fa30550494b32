package com.bratavio.core;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.EOFException;
import java.util.ArrayList;
import java.util.List;

class KeyframeParser2 {
	static JsonReader.Options keyOptions = JsonReader.Options.of("k");

	/**
	 * Parses the keyframes under the "k" key, or a single static value.
	 */
	static <T> List<Keyframe<T>> parseKeyframes(
			JsonReader reader,
			ParseContext context,
			float scale,
			ValueParser<T> valueParser,
			boolean isDp)
			throws EOFException {
		List<Keyframe<T>> keyframes = new ArrayList<>();

		// A string value is an expression: a warning is recorded and an empty list returned, and
		// the string is not consumed here.
		if (reader.peek() == JsonReader.Token.STRING) {
			context.addWarning("Lottie doesn't support expressions.");
			return keyframes;
		}

		reader.beginObject();
		while (reader.hasNext()) {
			// Keys other than "k" are skipped.
			if (reader.selectName(keyOptions) != 0) {
				reader.skipValue();
				continue;
			}

			if (reader.peek() == JsonReader.Token.BEGIN_ARRAY) {
				reader.beginArray();

				// An array that starts with a number is one static value such as [x, y]; otherwise
				// each element is an animated keyframe.
				if (reader.peek() == JsonReader.Token.NUMBER) {
					// For properties in which the static value is an array of numbers.
					keyframes.add(KeyframeValueParser.parseValue(reader, context, scale, valueParser, false, isDp));
				} else {
					while (reader.hasNext()) {
						keyframes.add(KeyframeValueParser.parseValue(reader, context, scale, valueParser, true, isDp));
					}
				}
				reader.endArray();
			} else {
				keyframes.add(KeyframeValueParser.parseValue(reader, context, scale, valueParser, false, isDp));
			}
		}
		reader.endObject();

		// Fills in end frames and end values once all keyframes are parsed.
		linkKeyframes(keyframes);
		return keyframes;
	}

	/**
	 * Each keyframe ends at the next one's startFrame; a missing endValue is taken from the next
	 * startValue, and a path keyframe then rebuilds its path.
	 */
	public static <T> void linkKeyframes(List<? extends Keyframe<T>> keyframes) {
		int size = keyframes.size();
		if (size == 0) {
			return;
		}
		for (int i = 0; i < size - 1; i++) {
			// Each keyframe ends where the next one starts.
			Keyframe<T> keyframe = keyframes.get(i);
			Keyframe<T> nextKeyframe = keyframes.get(i + 1);

			keyframe.endFrame = nextKeyframe.startFrame;

			// Ensure that we have an end value (ideally from the next keyframe's start value).
			if (keyframe.endValue == null) {
				if (nextKeyframe.startValue != null) {
					keyframe.endValue = nextKeyframe.startValue;

					if (keyframe instanceof PathKeyframe) {
						((PathKeyframe) keyframe).createPath();
					}
				}
			}
		}

		Keyframe<T> lastKeyframe = keyframes.get(size - 1);
		// A single keyframe is always kept; a trailing one is dropped only when others remain.
		if ((lastKeyframe.startValue == null || lastKeyframe.endValue == null)
				&& keyframes.size() > 1) {

			// Drop a trailing keyframe that lacks a start or an end value.
			keyframes.remove(lastKeyframe);
		}
	}
}
