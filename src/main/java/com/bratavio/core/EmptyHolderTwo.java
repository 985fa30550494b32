/*
 * An empty final class with no fields, methods or state.
 */
package com.bratavio.core;

public final class EmptyHolderTwo {}
