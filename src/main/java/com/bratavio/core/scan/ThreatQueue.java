package com.bratavio.core.scan;

import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * The threats waiting to be shown by the threat alert (ScrThreatAlert), oldest first: app threats
 * (core.threat.ThreatInfo) and file threats (ThreatFile).
 */
public final class ThreatQueue {
	private static ThreatQueue instance;
	private final ConcurrentLinkedQueue<Object> queue = new ConcurrentLinkedQueue<>();

	private ThreatQueue() {
	}

	public static synchronized ThreatQueue getInstance() {
		if (instance == null) {
			instance = new ThreatQueue();
		}
		return instance;
	}

	public void add(Object threat) {
		queue.add(threat);
	}

	/** The oldest threat, left in the queue; null when it is empty. */
	public Object peek() {
		return queue.peek();
	}

	public Object remove() {
		return queue.poll();
	}
}
