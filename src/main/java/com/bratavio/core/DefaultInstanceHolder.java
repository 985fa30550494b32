package com.bratavio.core;

/**
 * Holder of the shared {@link DefaultConfig} instance.
 */
final class DefaultInstanceHolder
{
    /**
     * Built during this holder's class initialization, so the JVM creates it only once.
     */
    static final DefaultConfig instance = new DefaultConfig();
}
