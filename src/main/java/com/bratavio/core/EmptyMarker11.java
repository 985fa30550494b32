/*
 * Declares an empty final class with no members.
 */
package com.bratavio.core;

public final class EmptyMarker11 {
}
