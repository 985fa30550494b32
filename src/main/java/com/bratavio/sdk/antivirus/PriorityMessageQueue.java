/*
 * Holds tasks in a circular list of subqueues kept in descending priority order, each subqueue
 * holding the tasks of one priority in arrival order. add takes the priority from a CodeProvider's
 * code, or zero otherwise. remove takes from the first subqueue and calls the base removal once
 * that subqueue empties. Both paths synchronize on the inherited lock.
 */
package com.bratavio.sdk.antivirus;

class PriorityMessageQueue extends BlockingTaskQueue implements TaskQueueSource
{
	public PriorityMessageQueue ()
	{
		// The sentinel with a null value links to itself, so an empty list is circular and the
		// scan loop stops at head.
		tail = head = new PriorityNode (null, 0);
		head.setNext (head);
	}

	@Override
	public void add (Object task)
	{
		if (task instanceof CodeProvider) {
			this.insertWithPriority (task, ((CodeProvider)task).getCode ());
		}
		else {
			this.insertWithPriority (task, 0);
		}
	}

	@Override
	public Object remove ()
	{
		synchronized (lock) {
			ObjectQueue subqueue = (ObjectQueue)super.peek ();
			Object message = subqueue.remove ();

			// If this was the last entry of the subqueue, remove the subqueue
			if (subqueue.isEmpty ()) {
				super.remove ();
			}

			return message;
		}
	}

	public void insertWithPriority (Object value, int priority)
	{
		synchronized (lock) {
			// Move to the correct position; subqueues are kept in descending priority order
			PriorityNode node = (PriorityNode)head;
			PriorityNode next;
			ObjectQueue queue;

			// Stops at the first subqueue whose priority is not higher; with 5 and 2 queued,
			// priority 3 stops before 2.
			while (((next = (PriorityNode)node.getNext ()) != head)
							&& (priority < next.getCode ())) {
				node = next;
			}

			if (next == head) {
				// append a new subqueue at the end
				queue = new LinkedQueue ();
				next = new PriorityNode (queue, priority);
				next.setNext (head);
				tail.setNext (next);
				tail = next;
			}
			else if (priority == next.getCode ()) {
				// An equal priority reuses that subqueue, so tasks of one priority stay in arrival
				// order.
				queue = (ObjectQueue)next.getValue ();
			}
			else {
				// The new priority falls between node and next, so a fresh subqueue is spliced in
				// there.
				queue = new LinkedQueue ();
				PriorityNode newNode = new PriorityNode (queue, priority);
				node.setNext (newNode);
				newNode.setNext (next);
			}

			queue.add (value);
			// Wakes one thread waiting on the lock.
			lock.notify ();
		}
	}

	protected class PriorityNode extends ObjectQueue.QueueNode implements CodeProvider
	{
		private int priority;

		public PriorityNode (Object value, int priority)
		{
			super (value);
			this.priority = priority;
		}

		@Override
		public int getCode ()
		{
			return priority;
		}
	}
}
