package com.bratavio.core;

/**
 * Final class with no fields or methods, so it carries no state.
 */
public final class EmptyHolder {
}
