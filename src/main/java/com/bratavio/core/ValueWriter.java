package com.bratavio.core;

import java.io.IOException;

/** Represents a structure that values can be written to. */
public interface ValueWriter {

  /**
   * Associates the specified boolean value with the specified key.
   *
   * @param key The key identifier.
   * @param value The value.
   * @return A writer for further values.
   */
  @Deprecated
  ValueWriter putBoolean(String key, boolean value);

  /**
   * Associates the specified integer value with the specified key.
   *
   * @param key The key identifier.
   * @param value The value.
   * @return A writer for further values.
   */
  @Deprecated
  ValueWriter putInt(String key, int value);

  /**
   * Associates an object-based value with the specified key.
   *
   * @param key The key identifier.
   * @param value The value.
   * @return A writer for further values.
   */
  @Deprecated
  ValueWriter putObject(String key, Object value) throws IOException;

  /**
   * Associates the specified long value with the specified key.
   *
   * @param key The key identifier.
   * @param value The value.
   * @return A writer for further values.
   */
  @Deprecated
  ValueWriter putLong(String key, long value);

  /** Associates an object-based value with the specified field key. */
  ValueWriter putValue(Key key, Object value) throws IOException;

  /** Associates the specified long value with the specified field key. */
  ValueWriter putLongValue(Key key, long value);
}
