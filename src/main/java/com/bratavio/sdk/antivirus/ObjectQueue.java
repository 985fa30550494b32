package com.bratavio.sdk.antivirus;

interface ObjectQueue
{
	void add(Object object);

	boolean isEmpty();

	Object remove();

	/*
	 * Linked node holding a value and a pointer to the next node
	 */
	static class QueueNode
	{
		/**
		 * next stays null until setNext links a successor, so a null next marks the last node.
		 */
		private QueueNode next;
		private Object value;

		public QueueNode(Object value)
		{
			this.value = value;
		}

		public Object getValue()
		{
			return this.value;
		}

		public QueueNode getNext()
		{
			return this.next;
		}

		public void setNext(QueueNode next)
		{
			this.next = next;
		}
	}

}
