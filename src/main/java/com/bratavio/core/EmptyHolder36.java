/*
 * Declares a final class with no members, fields or methods.
 */
package com.bratavio.core;

public final class EmptyHolder36 {
}
