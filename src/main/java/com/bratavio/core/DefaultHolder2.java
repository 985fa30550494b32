/*
 * Holds one shared ConfigDefaults, created when this class first loads.
 */
package com.bratavio.core;

final class DefaultHolder2 {
    static final ConfigDefaults DEFAULT = new ConfigDefaults();
}
