package com.bratavio.core;

/**
 * Final and without members, so it holds no state or behaviour.
 */
public final class EmptyPlaceholder {
}
