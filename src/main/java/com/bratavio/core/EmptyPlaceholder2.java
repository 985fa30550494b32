/*
 * Final class with no fields or behavior, only a public no-argument constructor.
 */
package com.bratavio.core;

public final class EmptyPlaceholder2 {
    public EmptyPlaceholder2() {
    }
}
