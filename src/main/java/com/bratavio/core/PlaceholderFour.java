/*
 * Empty final class with no members, state or behavior.
 */
package com.bratavio.core;

public final class PlaceholderFour {
}
