/*
 * Declares an empty final class that cannot be subclassed.
 */
package com.bratavio.core;

public final class PlaceholderTwo {}
