package com.bratavio.core;

/**
 * Final class with no members; it holds no state and exposes nothing.
 */
public final class EmptyStub {
}
