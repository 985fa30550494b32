/*
 * Empty Void-typed implementation of LegacyMarker with no members.
 */
package com.bratavio.core;

final class NullVoidCallback implements LegacyMarker<Void> {
}
