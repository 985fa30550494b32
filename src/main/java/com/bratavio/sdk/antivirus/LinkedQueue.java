/*
 * FIFO queue on a circular singly linked list, where add links new nodes after tail and remove
 * unlinks the node after the sentinel head.
 */
package com.bratavio.sdk.antivirus;

class LinkedQueue implements ObjectQueue {

	public ObjectQueue.QueueNode tail;
	public ObjectQueue.QueueNode head;

	// head is a sentinel node; the list is circular, so the last node links back to it
	public LinkedQueue() {
		head = tail = new ObjectQueue.QueueNode(null);
		head.setNext(head);
	}

	@Override
	public synchronized void add(Object value) {
		QueueNode queueNode = new QueueNode(value);
		// Pointing the new node back at head keeps the ring closed.
		queueNode.setNext(head);
		tail.setNext(queueNode);
		tail = queueNode;
	}

	public synchronized Object peek() {
		// On an empty queue this returns the sentinel's own value.
		return head.getNext().getValue();
	}

	@Override
	public synchronized Object remove() {
		ObjectQueue.QueueNode queueNode = head.getNext();
		head.setNext(queueNode.getNext());
		// Removing the last node must reset tail, or isEmpty stays false.
		if (head.getNext() == head)
			tail = head;
		return queueNode.getValue();
	}

	@Override
	public synchronized boolean isEmpty() {
		return head == tail;
	}
	public void clear() {
		head.setNext(head);
		tail = head;
	}
}
