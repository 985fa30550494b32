package com.bratavio.core;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The classic screens' listeners for app events (the quarantine screens close on 34 and reload on
 * 15). The priority they register with is not used.
 */
public final class EventManager {
	private static EventManager instance;
	private final CopyOnWriteArrayList<EventListener3> listeners = new CopyOnWriteArrayList<>();

	private EventManager() {
	}

	public static synchronized EventManager getInstance() {
		if (instance == null) {
			instance = new EventManager();
		}
		return instance;
	}

	public void addListener(EventListener3 listener, int priority) {
		listeners.addIfAbsent(listener);
	}

	public void removeListener(EventListener3 listener, int priority) {
		listeners.remove(listener);
	}

	public void register(EventListener3 listener, int priority) {
		addListener(listener, priority);
	}

	public void unregister(EventListener3 listener, int priority) {
		removeListener(listener, priority);
	}

	/** Hands the event to every listener; 2 when one of them handled it, else 3. */
	public int notifyEvent(int event, Object data) {
		int result = 3;
		for (EventListener3 listener : listeners) {
			if (listener.onEvent(event, data) == 2) {
				result = 2;
			}
		}
		return result;
	}
}
