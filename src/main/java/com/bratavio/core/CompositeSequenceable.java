package com.bratavio.core;

/**
 * TimestampGate that combines several sub-gates.
 */
public final class CompositeSequenceable implements TimestampGate {

    /**
     * The combined sub-gates.
     */
    private final TimestampGate[] sources;

    /**
     * Initializes the object with the given sub-gates.
     *
     * @param sequenceables Array of sub-gates.
     */
    public CompositeSequenceable(final TimestampGate[] sequenceables) {
        this.sources = sequenceables;
    }

    @Override
    public final long getTimestamp() {
        // Long.MIN_VALUE means "no timestamp". Returns the earliest other value, so {7, MIN, 3}
        // gives 3. An empty array, all-MIN gates or only MAX_VALUE entries give MIN_VALUE.
        long minTimestamp = Long.MAX_VALUE;
        for (TimestampGate sequenceable : sources) {
            final long subTimestamp = sequenceable.getTimestamp();
            if (subTimestamp != Long.MIN_VALUE) {
                minTimestamp = Math.min(minTimestamp, subTimestamp);
            }
        }
        return minTimestamp == Long.MAX_VALUE ? Long.MIN_VALUE : minTimestamp;
    }

    @Override
    public final boolean isExpired(long timestamp) {
        boolean hasExpired = false;
        // Repeats while any sub-gate at the earliest timestamp reports a change.
        while (true) {
            // Each round asks only the gates at the current earliest timestamp. The loop never
            // ends while one of them keeps reporting a change.
            final long oldTimestamp = getTimestamp();
            if (oldTimestamp == Long.MIN_VALUE) {
                break;
            }

            boolean hasChanged = false;
            for (TimestampGate sequenceable : sources) {
                if (sequenceable.getTimestamp() == oldTimestamp) {
                    hasChanged |= sequenceable.isExpired(timestamp);
                }
            }
            hasExpired |= hasChanged;

            if (!hasChanged) {
                break;
            }
        }
        return true == hasExpired;
    }

}
