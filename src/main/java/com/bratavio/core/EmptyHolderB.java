package com.bratavio.core;

/**
 * A final class with no members, so it holds no state.
 */
public final class EmptyHolderB {
}
