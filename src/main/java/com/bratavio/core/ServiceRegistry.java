package com.bratavio.core;

import android.util.SparseArray;

import java.util.ArrayList;
import java.util.List;

/**
 * The running modules that take ready, pause and resume calls, kept per type. A module registers
 * in start() and unregisters in stop() with the same type.
 */
public final class ServiceRegistry {
    private static final ServiceRegistry INSTANCE = new ServiceRegistry();
    private final SparseArray<List<ReadyListener>> listeners = new SparseArray<>();

    private ServiceRegistry() {
    }

    public static ServiceRegistry getInstance() {
        return INSTANCE;
    }

    public synchronized void register(ReadyListener listener, int type) {
        List<ReadyListener> list = listeners.get(type);
        if (list == null) {
            list = new ArrayList<>();
            listeners.put(type, list);
        }
        if (!list.contains(listener)) {
            list.add(listener);
        }
    }

    public synchronized void unregister(ReadyListener listener, int type) {
        List<ReadyListener> list = listeners.get(type);
        if (list != null) {
            list.remove(listener);
        }
    }
}
