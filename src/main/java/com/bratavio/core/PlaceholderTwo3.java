/*
 * Empty final class declaring no fields, methods or constructors.
 */
package com.bratavio.core;

public final class PlaceholderTwo3 {
}
