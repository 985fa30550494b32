/*
 * A package-private final class with no members.
 */
package com.bratavio.core;

final class PlaceholderHolder {
}
