/*
 * A final class with no members; only its type can be referenced or instantiated.
 */
package com.bratavio.core;

public final class EmptyModule {
}
