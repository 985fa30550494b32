/*
 * Final class with no members beyond the implicit default constructor.
 */
package com.bratavio.core;

public final class ScannerPlaceholder {
}
