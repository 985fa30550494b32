/*
 * A final class with no members, so it cannot be subclassed.
 */
package com.bratavio.core;

public final class AppConstants4 {
}
