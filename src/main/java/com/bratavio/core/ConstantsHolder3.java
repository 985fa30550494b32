package com.bratavio.core;

/**
 * Holds a shared {@link UuidIdGenerator} instance.
 */
final class ConstantsHolder3 {

    /**
     * Created once when the class initializes, and every reader shares this instance.
     */
    static final UuidIdGenerator codecInstance = new UuidIdGenerator();
}
