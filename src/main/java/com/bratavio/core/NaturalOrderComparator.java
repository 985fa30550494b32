package com.bratavio.core;

import java.util.Comparator;

/**
 * Stateless singleton; the private constructor keeps INSTANCE the only instance.
 */
final class NaturalOrderComparator implements Comparator<Comparable<Object>> {

    public static final NaturalOrderComparator INSTANCE = new NaturalOrderComparator();

    /**
     * Compare a and b.
     *
     * @return a negative number if a is less than b; 0 if a is equal to b;
     * or a positive number if a is greater than b.
     */
    @Override
    public int compare(Comparable<Object> comparable1, Comparable<Object> comparable2) {
        // A null first argument throws NullPointerException.
        return comparable1.compareTo(comparable2);
    }

    private NaturalOrderComparator() {
        super();
    }

    /**
     * Returns a comparator that imposes the reverse of the <em>natural ordering</em> on a collection of objects that implement the
     * `Comparable` interface.
     */
    @Override
    public final Comparator<Comparable<Object>> reversed() {
        // Returns the shared reverse-order instance through an unchecked cast; no comparator is
        // created per call.
        return (Comparator<Comparable<Object>>) (Comparator) java.util.Collections.reverseOrder();
    }
}
