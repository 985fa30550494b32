package com.bratavio.core;

/**
 * of() builds a StringPairImpl from the two values as given.
 */
abstract class StringPair2 {
    /** Creates a new pair with the given first and second values. */
    static StringPair2 of(String first, String second) {
        return new StringPairImpl(first, second);
    }

    /** Returns the first value in the pair. */
    public abstract String getFirst();

    /** Returns the second value in the pair. */
    public abstract String getSecond();
}
