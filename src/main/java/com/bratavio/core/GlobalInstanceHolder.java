/*
 * Holds one DefaultHolderValue, created when the class loads and shared through the static field.
 */
package com.bratavio.core;

final class GlobalInstanceHolder {
    static final DefaultHolderValue value = new DefaultHolderValue();
}
