/*
 * Contract for turning a value of type T, with its declared Type and a conversion context, into a
 * JsonTree.
 */
package com.bratavio.core;

import java.lang.reflect.Type;

public interface Deserializer<T> {
   JsonTree deserialize(T value, Type type, ConversionContext context);
}
