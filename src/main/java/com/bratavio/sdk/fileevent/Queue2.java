package com.bratavio.sdk.fileevent;

/**
 * Queue of objects built from linked nodes.
 */
interface Queue2 {

    void add(Object value);

    Object remove();

    /**
     * Linked node holding a value and the next node.
     */
    class Node2 {
        private Node2 next;
        private final Object value;

        public Node2(Object value) {
            this.value = value;
        }

        public Object getValue() {
            return value;
        }

        public Node2 getNext() {
            return next;
        }

        public void setNext(Node2 next) {
            this.next = next;
        }
    }
}
