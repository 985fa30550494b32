package com.bratavio.core;

/**
 * Final and without members, so it holds no state.
 */
public final class EmptyStub2 {
}
