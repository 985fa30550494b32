/*
 * Maps an integer ordinal to a one-based number through a fixed switch with a fallback.
 */
package com.bratavio.core;

final class OrdinalLookup {
    /**
     * Returns {@code ordinal + 1} for ordinals 0 to 5, or 1 for any other value.
     */
    static int lookup(int ordinal) {
        switch (ordinal) {
            case 0: {
                return 1;
            }
            case 1: {
                return 2;
            }
            case 2: {
                return 3;
            }
            case 3: {
                return 4;
            }
            case 4: {
                return 5;
            }
            case 5: {
                return 6;
            }
            // Out-of-range inputs such as -1 or 9 share ordinal 0's result, so a result of 1
            // cannot tell them apart.
            default: {
                return 1;
            }
        }
    }
}
