/*
 * Deprecated generic marker interface with no members.
 */
package com.bratavio.core;

@Deprecated
public interface LegacyMarker<T> {
}
