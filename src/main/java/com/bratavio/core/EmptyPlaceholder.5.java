package com.bratavio.core;

/**
 * Final and memberless, so instances carry no state and the class cannot be extended.
 */
public final class EmptyPlaceholder {
}
