/*
 * Represents a channel operation's outcome as a plain Object. A success is the value itself, a
 * failure is the shared Failure marker, and a closed channel is a Closed instance with an optional
 * cause. Companion builds these through wrap, which returns its argument unchanged, and the static
 * helpers classify a result with instanceof checks. boxImpl puts a raw result inside an instance
 * whose equals, hashCode and toString delegate to the matching static Impl methods. A success
 * value that is itself a Failure is treated as failed.
 */
package com.bratavio.core;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ChannelResult<T> {
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    /**
     * The one Failure instance that failure() hands out; Failure keeps identity equality, so all
     * plain failures compare equal only because they share this object.
     */
    private static final Failure failure = new Failure();
    private final Object value;

    /**
     * Subclasses Failure, so isSuccess and getOrNull treat a closed result as failed too; cause
     * may be null.
     */
    public static final class Closed extends Failure {
        public final Throwable cause;

        public Closed(Throwable cause) {
            this.cause = cause;
        }

        @Override
        public boolean equals(Object obj) {
            // Equal when the causes are equal, so two Closed results with null causes are equal.
            return (obj instanceof Closed) && Intrinsics.areEqual(this.cause, ((Closed) obj).cause);
        }

        @Override
        public int hashCode() {
            Throwable cause = this.cause;
            if (cause == null) {
                return 0;
            }
            return cause.hashCode();
        }

        @Override
        public String toString() {
            return "Closed(" + this.cause + ')';
        }
    }

    public static class Failure {
        @Override
        public String toString() {
            return "Failed";
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public final <E> Object closed(Throwable cause) {
            return ChannelResult.wrap(new Closed(cause));
        }

        public final <E> Object failure() {
            return ChannelResult.wrap(ChannelResult.getFailure());
        }

        public final <E> Object success(E value) {
            return ChannelResult.wrap(value);
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    // Rethrows a checked throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        // Because T is erased, the cast is unchecked and the original throwable, checked or not,
        // leaves with its own type.
        throw (T) throwable;
    }

    public static <T> Object wrap(Object value) {
        return value;
    }

    private ChannelResult(Object value) {
        this.value = value;
    }

    /**
     * Wraps a raw result so it can be stored as an object with value-based equality and hashing.
     */
    public static final ChannelResult boxImpl(Object value) {
        return new ChannelResult(value);
    }

    /**
     * Returns false when other is not a ChannelResult, even if other equals the raw value.
     */
    public static boolean equalsImpl(Object value, Object other) {
        if (!(other instanceof ChannelResult) || !Intrinsics.areEqual(value, ((ChannelResult) other).unboxImpl())) {
            return false;
        }
        return true;
    }

    /**
     * Returns null for successes and plain failures; for Closed it returns the cause, which may
     * itself be null.
     */
    public static final Throwable exceptionOrNull(Object result) {
        Closed closed = null;
        if (result instanceof Closed) {
            closed = (Closed) result;
        }
        if (closed == null) {
            return null;
        }
        return closed.cause;
    }

    /**
     * A successful null and any failure both give null here, so the caller cannot tell them apart.
     */
    public static final Object getOrNull(Object result) {
        if (result instanceof Failure) {
            return null;
        }
        return result;
    }

    public static final Failure getFailure() {
        return failure;
    }

    public static int hashCodeImpl(Object result) {
        if (result == null) {
            return 0;
        }
        return result.hashCode();
    }

    public static final boolean isClosed(Object result) {
        return result instanceof Closed;
    }

    public static final boolean isSuccess(Object result) {
        return !(result instanceof Failure);
    }

    /**
     * A Closed result with a cause throws that cause. A Closed result without one, and a plain
     * failure, throw IllegalStateException whose message ends with the result's text, for example
     * ": Failed". The catch sends everything through rethrow, so callers see the original
     * exception type.
     */
    public static final Object getOrThrow(Object result) {
        try {
            if (!(result instanceof Failure)) {
                return result;
            }
            if (result instanceof Closed) {
                Throwable cause = ((Closed) result).cause;
                if (cause != null) {
                    throw cause;
                }
            }
            throw new IllegalStateException(Intrinsics.stringPlus("Trying to call 'getOrThrow' on a failed channel result: ", result).toString());
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Only Closed gets its own text; everything else, plain failures included, prints as a value,
     * so failure() gives "Value(Failed)".
     */
    public static String toStringImpl(Object result) {
        if (result instanceof Closed) {
            return ((Closed) result).toString();
        }
        return "Value(" + result + ')';
    }

    @Override
    public boolean equals(Object obj) {
        return equalsImpl(this.value, obj);
    }

    public final Object unboxImpl() {
        return this.value;
    }

    @Override
    public int hashCode() {
        return hashCodeImpl(this.value);
    }

    @Override
    public String toString() {
        return toStringImpl(this.value);
    }
}
