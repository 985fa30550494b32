/*
 * Declares an empty final class with no members or behavior.
 */
package com.bratavio.core;

public final class EmptyHolder33 {}
