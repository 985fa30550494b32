/*
 * Declares an empty package-private final class with no members.
 */
package com.bratavio.core;

final class EmptyMarker13 {
}
