/*
 * Declares a package-private final class with no members or behaviour.
 */
package com.bratavio.core;

final class EmptyHolder29 {
}
