/*
 * Exposes a shared StrategyInterface through getInstance, held in a volatile static field that
 * starts as a BoundedExecutorFactory2.
 */
package com.bratavio.core;

public final class StrategyHolder {
    private static final StrategyInterface DEFAULT_IMPL = new BoundedExecutorFactory2();

    private static volatile StrategyInterface instance = DEFAULT_IMPL;

    public static StrategyInterface getInstance() {
        return instance;
    }
}
