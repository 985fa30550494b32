/*
 * Provides one lazily created registry of StringPair2 listeners through double-checked locking.
 * The volatile field makes sure other threads see a fully built registry.
 */
package com.bratavio.core;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class ListenerRegistry {
    private static volatile ListenerRegistry instance;
    private final Set<StringPair2> listeners = new HashSet();

    ListenerRegistry() {
    }

    public static ListenerRegistry getInstance() {
        if (instance == null) {
            synchronized (ListenerRegistry.class) {
                if (instance == null) {
                    instance = new ListenerRegistry();
                }
            }
        }
        return instance;
    }

    Set<StringPair2> getListeners() {
        Set<StringPair2> unmodifiableSet;
        synchronized (this.listeners) {
            // unmodifiableSet wraps the set instead of copying it, so the caller sees later
            // changes, and iterating over it is not protected by this lock.
            unmodifiableSet = Collections.unmodifiableSet(this.listeners);
        }
        return unmodifiableSet;
    }
}
