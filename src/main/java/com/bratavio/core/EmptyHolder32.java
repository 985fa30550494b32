/*
 * Declares a final class with no members.
 */
package com.bratavio.core;

public final class EmptyHolder32 {
}
