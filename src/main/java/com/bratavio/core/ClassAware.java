/*
 * Extends Typed with a way to report the class a value targets.
 */
package com.bratavio.core;

public interface ClassAware extends Typed {
    Class<?> getTargetClass();
}
