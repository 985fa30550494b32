/*
 * Adapts TouchStateListener to AccessibilityManager's touch-exploration listener. Each add or
 * remove call wraps the listener in a new ListenerWrapper, passes it to the manager and returns
 * the manager's boolean result. Removal works with a fresh wrapper because wrappers are equal,
 * with matching hash codes, whenever their delegates are equal.
 */
package com.bratavio.core;

import android.view.accessibility.AccessibilityManager;

public final class TouchExplorationCompat {
    public static boolean addTouchListener(AccessibilityManager manager, TouchStateListener listener) {
        return Impl.addListener(manager, listener);
    }

    public static boolean removeTouchListener(AccessibilityManager manager, TouchStateListener listener) {
        return Impl.removeListener(manager, listener);
    }

    static class Impl {
        static boolean addListener(AccessibilityManager manager, TouchStateListener listener) {
            return manager.addTouchExplorationStateChangeListener(new ListenerWrapper(listener));
        }

        static boolean removeListener(AccessibilityManager manager, TouchStateListener listener) {
            return manager.removeTouchExplorationStateChangeListener(new ListenerWrapper(listener));
        }
    }

    public interface TouchStateListener {
        void onTouchExplorationStateChanged(boolean enabled);
    }

    private static final class ListenerWrapper implements AccessibilityManager.TouchExplorationStateChangeListener {
        final TouchStateListener delegate;

        ListenerWrapper(TouchStateListener delegate) {
            this.delegate = delegate;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof ListenerWrapper)) {
                return false;
            }
            ListenerWrapper that = (ListenerWrapper) o;
            // Equality is delegated to the wrapped listeners, so two wrappers around the same
            // listener match.
            return this.delegate.equals(that.delegate);
        }

        @Override
        public int hashCode() {
            // Uses the delegate's hash code so that it stays consistent with equals.
            return this.delegate.hashCode();
        }

        @Override
        public void onTouchExplorationStateChanged(boolean enabled) {
            // Forwards the new state, which is true when touch exploration is on.
            this.delegate.onTouchExplorationStateChanged(enabled);
        }
    }
}
