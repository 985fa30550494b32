/*
 * Two-value pair whose equality and hash treat null components as ordinary values.
 */
package com.bratavio.core;

public class Pair2<F, S> {
    public final F first;
    public final S second;

    public Pair2(F first, S second) {
        this.first = first;
        this.second = second;
    }

    /**
     * Compares both components with Objects.equal, ignoring type arguments, so an instance of any
     * Pair2 subclass can be equal.
     */
    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Pair2)) {
            return false;
        }
        Pair2 pair = (Pair2) o;
        return com.google.common.base.Objects.equal(pair.first, this.first) && com.google.common.base.Objects.equal(pair.second, this.second);
    }

    /**
     * Lets the compiler infer both type arguments, e.g. Pair2.of("a", 1) is a Pair2<String,
     * Integer>.
     */
    public static <A, B> Pair2<A, B> of(A first, B second) {
        return new Pair2<>(first, second);
    }

    @Override
    public int hashCode() {
        // Combines the two component hashes with XOR, counting null as 0. So Pair2.of(x, x) hashes
        // to 0, and (a, b) collides with (b, a), which equals still tells apart.
        int firstHash;
        F firstValue = this.first;
        int secondHash = 0;
        if (firstValue == null) {
            firstHash = 0;
        } else {
            firstHash = firstValue.hashCode();
        }
        S secondValue = this.second;
        if (secondValue != null) {
            secondHash = secondValue.hashCode();
        }
        return firstHash ^ secondHash;
    }

    @Override
    public String toString() {
        // Output looks like Pair{a 1}, with a single space between the components.
        return "Pair{" + this.first + " " + this.second + "}";
    }
}
