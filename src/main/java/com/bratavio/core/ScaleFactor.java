/*
 * Documented annotation for fields and types that carries one double value. It is retained at run
 * time, so code can read it through reflection. value has no default, so every use must supply it.
 */
package com.bratavio.core;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD, ElementType.TYPE})
public @interface ScaleFactor {
    double value();
}
