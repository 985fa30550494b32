/*
 * Declares an empty final class that has no members.
 */
package com.bratavio.core;

public final class EmptyMarker7 {
}
