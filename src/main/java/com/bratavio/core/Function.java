/*
 * Declares a generic mapping from F to T in which both the input and the output may be null.
 */
package com.bratavio.core;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public interface Function<F, T> {
   @NullableDecl
   T map(@NullableDecl F input);
}
