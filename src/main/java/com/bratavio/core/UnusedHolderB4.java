/*
 * Declares an empty final class with no fields or methods of its own.
 */
package com.bratavio.core;

public final class UnusedHolderB4 {
}
