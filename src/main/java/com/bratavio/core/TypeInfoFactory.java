/*
 * Builds a TypeInfo from an object's simple class name; a null object throws NullPointerException.
 */
package com.bratavio.core;

public final class TypeInfoFactory {
    public static TypeInfo describe(Object obj) {
        return new TypeInfo(obj.getClass().getSimpleName(), null);
    }
}
