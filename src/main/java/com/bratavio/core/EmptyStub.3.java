package com.bratavio.core;

/**
 * Final class with no members, so instances carry no state.
 */
public final class EmptyStub {
}
