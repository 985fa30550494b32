/*
 * Generic interface that turns a ComponentProvider into a value of type T.
 */
package com.bratavio.core;

public interface Transformer<T> {
  T transform(ComponentProvider componentProvider);
}
