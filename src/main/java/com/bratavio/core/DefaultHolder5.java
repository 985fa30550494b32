/*
 * Holds one shared ConfigSupplier, built when this holder first initializes.
 */
package com.bratavio.core;

final class DefaultHolder5 {
  static final ConfigSupplier DEFAULT_INSTANCE = new ConfigSupplier();
}
