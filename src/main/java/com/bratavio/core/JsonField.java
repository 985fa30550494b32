/*
 * Annotation kept at runtime on fields and methods, with a required name in value and optional
 * alternate names, so reflection can read both.
 */
package com.bratavio.core;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD, ElementType.METHOD})
public @interface JsonField {
    String[] alternate() default {};

    String value();
}
