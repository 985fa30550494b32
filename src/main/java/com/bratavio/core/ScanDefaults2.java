/*
 * Declares an empty final class with no members or behaviour.
 */
package com.bratavio.core;

public final class ScanDefaults2 {
}
