package com.bratavio.core.service;

import com.bratavio.core.AppController;
import com.bratavio.core.EventListener3;

/**
 * The classic dashboard's messages: a MessageListener hears AppController's status (7) and
 * policy (8) events as messages of those ids.
 */
public final class EventRegistry {
	private static final EventRegistry INSTANCE = new EventRegistry();

	private EventRegistry() {
	}

	public static EventRegistry getInstance() {
		return INSTANCE;
	}

	public void registerListener(MessageListener listener, int priority) {
		subscribe(listener, priority, true, 7, 8);
	}

	public void unregisterListener(MessageListener listener, int priority) {
		subscribe(listener, priority, false, 7, 8);
	}

	public static void subscribe(MessageListener listener, int priority, boolean add, int... eventIds) {
		EventListener3 adapter = new MessageAdapter(listener);
		for (int eventId : eventIds) {
			if (add) {
				AppController.getInstance().registerListener(eventId, adapter, priority);
			} else {
				AppController.getInstance().unregisterListener(eventId, adapter, priority);
			}
		}
	}

	/** Hands an event on as the listener's message; equal for the same listener, so it unsubscribes. */
	private static final class MessageAdapter implements EventListener3 {
		private final MessageListener listener;

		MessageAdapter(MessageListener listener) {
			this.listener = listener;
		}

		@Override
		public int onEvent(int eventType, Object data) {
			return listener.onMessage(eventType, data);
		}

		@Override
		public boolean equals(Object other) {
			return other instanceof MessageAdapter && ((MessageAdapter) other).listener == listener;
		}

		@Override
		public int hashCode() {
			return System.identityHashCode(listener);
		}
	}
}
