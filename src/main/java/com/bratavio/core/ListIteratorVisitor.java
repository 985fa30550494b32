/*
 * Callback that receives a ListIterator over Content items and applies an operation through it.
 */
package com.bratavio.core;

import java.util.ListIterator;

interface ListIteratorVisitor {
  void apply(ListIterator<Content> iterator);
}
