/*
 * Null-tolerant comparison helpers: compareNullable orders null before any value, and
 * naturalOrderComparator returns one shared natural-order instance cast to T.
 */
@file:JvmName("ComparatorsKt")

package com.bratavio.core

import java.util.Comparator

@Suppress("UNCHECKED_CAST")
fun <T : Comparable<*>> compareNullable(comparable: T?, comparable1: T?): Int {

  // The identity check covers the both-null case, returning 0.
  if (comparable === comparable1) {
    return 0
  } else {
    return if (comparable == null) {
      -1
    } else if (comparable1 == null) {
      1
    } else {
      (comparable as Comparable<Any>).compareTo(comparable1)
    }
  }

}

@Suppress("UNCHECKED_CAST")
fun <T : Comparable<T>> naturalOrderComparator(): Comparator<T> {
  return NaturalOrderComparator.INSTANCE as Comparator<T>

}
