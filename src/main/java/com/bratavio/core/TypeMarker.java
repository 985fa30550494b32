/*
 * Declares a marker annotation for types; because its retention is SOURCE, it exists only at
 * compile time.
 */
package com.bratavio.core;

import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.SOURCE)
@Target({ElementType.TYPE})
@Inherited public @interface TypeMarker {
}
