package com.bratavio.core;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

/**
 * Always yields null. An input that is not an Exception throws ClassCastException at the cast.
 */
final class ExceptionSwallowingFunction implements Mapper {
    ExceptionSwallowingFunction(FunctionOwner owner) {
    }

    @Override // com.bratavio.core.Mapper
    @NullableDecl
    public final Object apply(@NullableDecl Object input) {
        // The input must be an exception; it is discarded and mapped to null.
        Exception exception = (Exception) input;
        return null;
    }
}
