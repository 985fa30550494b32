package com.bratavio.core;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public final class NullSafeEquals extends EmptyHolder27 {
    /**
     * Determines whether two possibly-null objects are equal. Returns:
     *
     * <ul>
     *   <li>{@code true} if {@code a} and {@code b} are both null.
     *   <li>{@code true} if {@code a} and {@code b} are both non-null and they are equal according
     *       to {@link Object#equals(Object)}.
     *   <li>{@code false} in all other situations.
     * </ul>
     *
     * <p>This assumes that any non-null objects passed to this function conform to the {@code
     * equals()} contract.
     */
    public static boolean equal(@NullableDecl Object a, @NullableDecl Object b) {
        // The identity check covers both-null and same-instance cases. equals runs only on a
        // non-null a, and b may still be null there.
        return a == b || (a != null && a.equals(b));
    }
}
