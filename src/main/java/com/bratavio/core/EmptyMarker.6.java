package com.bratavio.core;

/**
 * It has no members, so only the type itself can be referenced.
 */
public final class EmptyMarker {
}
