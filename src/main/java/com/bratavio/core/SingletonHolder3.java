/*
 * Holds one SignalsSupplier, created once when this class initializes.
 */
package com.bratavio.core;

final class SingletonHolder3 {
    static final SignalsSupplier INSTANCE = new SignalsSupplier();
}
