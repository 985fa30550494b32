/*
 * Predicate that matches a WrappedActionListener whose delegate equals the listener given at
 * construction, so a wrapped registration can be found by its original listener.
 */
package com.bratavio.core;

final class ListenerEqualityMatcher implements Predicate {
    private final ActionListener listener;

    ListenerEqualityMatcher(ActionListener listener) {
        this.listener = listener;
    }

    @Override
    public final boolean test(Object obj) {
        ActionListener listener2 = this.listener;
        ActionListener listener3 = (ActionListener) obj;
        // An unwrapped listener never matches, even the very same instance.
        return (listener3 instanceof WrappedActionListener) && ((WrappedActionListener) listener3).delegate.equals(listener2);
    }
}
