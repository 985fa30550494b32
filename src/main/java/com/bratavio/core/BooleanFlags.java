/*
 * Holds two public boolean flags and can copy them into an independent instance through clone.
 */
package com.bratavio.core;

public final class BooleanFlags implements Cloneable {
    public boolean enabled;
    public boolean visible;

    @Override
    public final BooleanFlags clone() {
        try {
            return (BooleanFlags) super.clone();
        } catch (CloneNotSupportedException e) {
            // Unreachable, because the class implements Cloneable and Object.clone only throws for
            // classes that do not.
            throw new AssertionError();
        }
    }
}
