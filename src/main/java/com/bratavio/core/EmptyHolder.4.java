package com.bratavio.core;

/**
 * Declares no fields or methods.
 */
public final class EmptyHolder {
}
