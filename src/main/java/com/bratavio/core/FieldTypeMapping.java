package com.bratavio.core;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * This allows to annotate a field with type definitions, each mapping a string key to a class.
 */
@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface FieldTypeMapping {
  /**
   * Each definition maps a string key to a class; runtime retention keeps them readable by
   * reflection on the field.
   */
  TypeDefinition[] typeDefinitions();

  /**
   * The definition for the type.
   */
  @Target(ElementType.FIELD)
  @Retention(RetentionPolicy.RUNTIME)
  public @interface TypeDefinition {

    /** A key to identify the class. */
    String key();

    /** The class the key refers to. */
    Class<?> ref();
  }
}
