/*
 * Parses one value of type V from a JsonReader and a float argument.
 */
package com.bratavio.core;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.EOFException;

interface ValueParser<V> {
    V parse(JsonReader jsonReader, float f) throws EOFException;
}
