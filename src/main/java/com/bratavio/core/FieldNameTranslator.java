package com.bratavio.core;

import java.lang.reflect.Field;

/** Translates a field name to another name. */
public interface FieldNameTranslator {

  /**
   * Translate a field name into another.
   *
   * @param f the field whose name is translated
   *
   * @return the translated name of the field
   */
  String translateName(Field f);
}
