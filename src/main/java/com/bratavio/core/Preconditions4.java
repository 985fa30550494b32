package com.bratavio.core;

/**
 * Static checks that a method or constructor was invoked correctly.
 */
public final class Preconditions4 {
    /**
     * Throws {@link IllegalArgumentException} if {@code expression} is false.
     */
    public static void checkArgument(boolean expression) {
        // The exception has no message, so the stack trace is the only context.
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }


    /**
     * Ensures that an object reference passed as a parameter to the calling method is not null.
     */
    public static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        // Returns its argument so the check can be used inline in an assignment.
        return reference;
    }
}
