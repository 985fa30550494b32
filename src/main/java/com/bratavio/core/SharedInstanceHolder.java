/*
 * Keeps one ValueSupplier5, created once when this class is first initialized, and Java's class
 * initialization keeps it to a single instance even on concurrent first access.
 */
package com.bratavio.core;

final class SharedInstanceHolder {
    static final ValueSupplier5 instance = new ValueSupplier5();
}
