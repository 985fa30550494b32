/*
 * Holds one shared DefaultConfig4, created once when the JVM first initializes this holder class.
 */
package com.bratavio.core;

final class DefaultConfigHolder {
    static final DefaultConfig4 INSTANCE = new DefaultConfig4();
}
