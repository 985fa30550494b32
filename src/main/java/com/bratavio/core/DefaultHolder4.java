package com.bratavio.core;

/**
 * INSTANCE is created once, when the class loader first initializes this holder.
 */
final class DefaultHolder4 {
  // Our singleton instance.
  static final Kb5Factory INSTANCE = new Kb5Factory();
}
