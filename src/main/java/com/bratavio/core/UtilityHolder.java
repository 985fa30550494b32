/*
 * Declares a public final class that has no fields or methods.
 */
package com.bratavio.core;

public final class UtilityHolder {
}
