/*
 * Builds two labelled sentinel values once, when the class is initialized, and each accessor
 * returns that same instance on every call, so callers receive one identical object per sentinel.
 */
package com.bratavio.core;

public final class ChannelSentinels {

    private static final TaggedValue2 removedTaskSymbol;

    private static final TaggedValue2 closedEmptySymbol;

    public static final TaggedValue2 closedEmptySymbol() {
        return closedEmptySymbol;
    }

    public static final TaggedValue2 removedTaskSymbol() {
        return removedTaskSymbol;
    }

    static {
        removedTaskSymbol = new TaggedValue2("REMOVED_TASK");
        closedEmptySymbol = new TaggedValue2("CLOSED_EMPTY");
    }
}
