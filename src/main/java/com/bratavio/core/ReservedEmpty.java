/*
 * An empty final class with no members; it cannot be subclassed.
 */
package com.bratavio.core;

public final class ReservedEmpty {
}
