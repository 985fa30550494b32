/*
 * Declares an empty final class that has no members or behavior.
 */
package com.bratavio.core;

public final class UnusedPlaceholder2 {}
