/*
 * Pairs a root string with a TaskQueueSource; equality and hashing depend only on root, so pairs
 * act as keys by root whatever queue they carry.
 */
package com.bratavio.sdk.antivirus;

class RootQueuePair {

	private String root;
	private TaskQueueSource queue;

	public RootQueuePair(String root, TaskQueueSource queue) {
		this.root = root;
		this.queue = queue;
	}

	@Override
	public boolean equals(Object o) {
		if (o instanceof RootQueuePair) {
			return root.equals(((RootQueuePair) o).root);
		} else if (root.equals(o.toString())) {
			return true;
		} else {
			return super.equals(o);
		}
	}

	@Override
	public String toString() {
		return "RootQueuePair { root:" + root + ", queue:" + queue + " }";
	}

	@Override
	public int hashCode() {
		return root.hashCode();
	}

	public String getRoot() {
		return root;
	}

	public void clearQueue() {
		// Drops only the queue; root is kept, so equality and hash stay the same.
		queue = null;
	}

	public TaskQueueSource getQueue() {
		return queue;
	}

}
