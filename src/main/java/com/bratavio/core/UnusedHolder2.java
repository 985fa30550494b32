/*
 * Declares an empty final class that has no members at all.
 */
package com.bratavio.core;

public final class UnusedHolder2 {}
