package com.bratavio.core;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Results travel unboxed. A success is the value itself, a Failure instance marks failure, and
 * Closed is a failure with an optional cause.
 */
public final class ChannelResult<T> {
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    /**
     * Shared instance, so failure() always returns this same object.
     */
    private static final Failure failure = new Failure();
    private final Object value;

    public static final class Closed extends Failure {
        public final Throwable cause;

        public Closed(Throwable th) {
            this.cause = th;
        }

        @Override
        public boolean equals(Object obj) {
            return (obj instanceof Closed) && Intrinsics.areEqual(this.cause, ((Closed) obj).cause);
        }

        @Override
        public int hashCode() {
            Throwable th = this.cause;
            // A Closed without a cause hashes to 0, matching equals, which treats two null causes
            // as equal.
            if (th == null) {
                return 0;
            }
            return th.hashCode();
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

        public final <E> Object closed(Throwable th) {
            return ChannelResult.wrap(new Closed(th));
        }

        public final <E> Object failure() {
            return ChannelResult.wrap(ChannelResult.getFailure());
        }

        public final <E> Object success(E e) {
            return ChannelResult.wrap(e);
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    // Rethrows a checked throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }

    /**
     * Identity. A success value that is itself a Failure therefore reads as a failure in every
     * helper below.
     */
    public static <T> Object wrap(Object obj) {
        return obj;
    }

    private ChannelResult(Object obj) {
        this.value = obj;
    }

    public static final ChannelResult boxImpl(Object obj) {
        return new ChannelResult(obj);
    }

    public static boolean equalsImpl(Object obj, Object obj2) {
        if (!(obj2 instanceof ChannelResult) || !Intrinsics.areEqual(obj, ((ChannelResult) obj2).unboxImpl())) {
            return false;
        }
        return true;
    }

    /**
     * Only Closed yields a cause. A plain Failure and any success return null.
     */
    public static final Throwable exceptionOrNull(Object obj) {
        Closed closed = null;
        if (obj instanceof Closed) {
            closed = (Closed) obj;
        }
        if (closed == null) {
            return null;
        }
        return closed.cause;
    }

    public static final Object getOrNull(Object obj) {
        if (obj instanceof Failure) {
            return null;
        }
        return obj;
    }

    public static final Failure getFailure() {
        return failure;
    }

    public static int hashCodeImpl(Object obj) {
        if (obj == null) {
            return 0;
        }
        return obj.hashCode();
    }

    public static final boolean isClosed(Object obj) {
        return obj instanceof Closed;
    }

    public static final boolean isSuccess(Object obj) {
        return !(obj instanceof Failure);
    }

    /**
     * A Closed with a cause throws that cause as it is. A Closed without a cause, or a plain
     * Failure, throws IllegalStateException.
     */
    public static final Object getOrThrow(Object obj) {
        try {
            if (!(obj instanceof Failure)) {
                return obj;
            }
            if (obj instanceof Closed) {
                Throwable cause = ((Closed) obj).cause;
                if (cause != null) {
                    throw cause;
                }
            }
            throw new IllegalStateException(Intrinsics.stringPlus("Trying to call 'getOrThrow' on a failed channel result: ", obj).toString());
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * A plain Failure takes the Value branch and prints as Value(Failed).
     */
    public static String toStringImpl(Object obj) {
        if (obj instanceof Closed) {
            return ((Closed) obj).toString();
        }
        return "Value(" + obj + ')';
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
