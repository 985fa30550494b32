/*
 * Immutable pair of long start and end values, made through a Builder whose setters chain, with
 * the getters tagged as protobuf fields 1 and 2. Both values default to 0, and nothing checks that
 * start is at most end.
 */
package com.bratavio.core;

import com.google.firebase.encoders.proto.Protobuf;

public final class TimeSpan2 {
    /**
     * A shared span whose start and end are both 0, built from a fresh Builder's defaults.
     */
    private static final TimeSpan2 DEFAULT_INSTANCE = new Builder().build();
    private final long start;
    private final long end;
    public static Builder newBuilder() {
        return new Builder();
    }

    TimeSpan2(long start, long end) {
        this.start = start;
        this.end = end;
    }

    @Protobuf(
            tag = 1
    )
    public long getStart() {
        return start;
    }

    @Protobuf(
            tag = 2
    )
    public long getEnd() {
        return end;
    }

    public static final class Builder {
        private long start = 0L;
        private long end = 0L;

        Builder() {
        }

        public Builder setEnd(long end) {
            this.end = end;
            return this;
        }

        public TimeSpan2 build() {
            return new TimeSpan2(start, end);
        }

        public Builder setStart(long start) {
            this.start = start;
            return this;
        }
    }
}
