/*
 * Predicate over types that can be tested against either a Class or a TypeDescriptor.
 */
package com.bratavio.core;

public interface TypeMatcher {
    boolean matchesClass(Class<?> clazz);

    boolean matchesType(TypeDescriptor type);
}
