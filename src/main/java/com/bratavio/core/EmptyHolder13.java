/*
 * Public final class with no members, fields or behavior.
 */
package com.bratavio.core;

public final class EmptyHolder13 {
}
