package com.bratavio.core;

// Holds the default RandomIdGenerator instance.
final class DefaultHolder {
  /**
   * Built once when this holder class is first loaded. The JVM's class initialization makes that
   * lazy and thread-safe.
   */
  static final RandomIdGenerator defaultInstance = new RandomIdGenerator();
}
