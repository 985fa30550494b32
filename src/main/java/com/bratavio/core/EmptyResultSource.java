/*
 * Declares a package-private final class with no fields or methods.
 */
package com.bratavio.core;

final class EmptyResultSource {
}
