package com.bratavio.core;

/**
 * Final class with no members; it holds no state and declares nothing.
 */
public final class Placeholder {
}
