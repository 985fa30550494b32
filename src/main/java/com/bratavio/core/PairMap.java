/*
 * Declares an empty final generic type with key and value parameters and no members.
 */
package com.bratavio.core;

public final class PairMap<K, V> {
}
