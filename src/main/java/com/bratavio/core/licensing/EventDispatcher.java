package com.bratavio.core.licensing;

import com.bratavio.core.AppController;
import com.bratavio.core.EventListener3;

/**
 * The licence screens' events: a listener hears AppController's event 22, whose data is the code
 * (Integer) of the registration or passcode step that ended (101, 102, 103 ...).
 */
public final class EventDispatcher {
	private static final int EVENT_ID = 22;
	private static final EventDispatcher INSTANCE = new EventDispatcher();

	private EventDispatcher() {
	}

	public static EventDispatcher getInstance() {
		return INSTANCE;
	}

	public void register(EventListener3 listener, int priority) {
		AppController.getInstance().registerListener(EVENT_ID, listener, priority);
	}

	public void unregister(EventListener3 listener, int priority) {
		AppController.getInstance().unregisterListener(EVENT_ID, listener, priority);
	}
}
