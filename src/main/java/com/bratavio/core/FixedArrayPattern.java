/*
 * A MatchStrategy that accepts one exact int sequence. matches succeeds only when the given length
 * equals the stored one and every element up to that length equals expected; acceptsRange and
 * acceptsLength reject everything.
 */
package com.bratavio.core;

public final class FixedArrayPattern extends MatchStrategy {
    final int[] expected;
    final int length;

    FixedArrayPattern(String name, int id, int[] expected, int length) {
        super(name, id);
        // Lengths below 3 throw. expected is not checked here, yet matches reads its first length
        // entries.
        if (length < 3) {
            throw new IllegalArgumentException("Qlen must >= 3");
        }
        this.expected = expected;
        this.length = length;
    }

    @Override // com.bratavio.core.MatchStrategy
    public boolean matches(int[] received, int length) {
        if (length != this.length) {
            return false;
        }
        for (int i = 0; i < length; i++) {
            if (received[i] != this.expected[i]) {
                return false;
            }
        }
        return true;
    }

    @Override // com.bratavio.core.MatchStrategy
    public boolean acceptsRange(int start, int end) {
        return false;
    }

    @Override // com.bratavio.core.MatchStrategy
    public boolean acceptsLength(int length) {
        return false;
    }
}
