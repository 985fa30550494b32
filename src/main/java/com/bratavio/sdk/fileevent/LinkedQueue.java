package com.bratavio.sdk.fileevent;

/**
 * A simple queue implementation as a circular singly linked list with a
 * dummy header node and a tail reference.
 *
 **/

class LinkedQueue implements Queue2 {

  /**
   * Dummy header node of list. The first actual node, if it exists, is always
   * at head.next. After it is removed, head.next becomes head.next.next. If
   * head.next is head itself, the list is empty.
   **/
  protected Queue2.Node2 head;

  /**
   * The last node of list. add() appends after tail.
   **/
  protected Queue2.Node2 tail;

  /* Create a new, empty queue **/

  public LinkedQueue() {
    head = new Queue2.Node2(null); // create a dummy header node
    tail = head; // start off with head == tail
    tail.setNext(head);
  }

  /**
   * Insert element at tail of queue.
   **/

  @Override
  public synchronized void add(Object x) {
    Queue2.Node2 p = new Queue2.Node2(x);
    p.setNext(head);
    tail.setNext(p);
    tail = p;
  }

  /**
   * Take an element from the queue, if one is available. Returns null
   * immediately if not.
   **/
  @Override
  public synchronized Object remove() {
    // On an empty queue first is head itself. head.next stays head, and the dummy value null is
    // returned, so an empty remove() never throws.
    Queue2.Node2 first = head.getNext();
    head.setNext(first.getNext());
    // Removing the last element must pull tail back to head. Otherwise add() would link after a
    // detached node.
    if (head.getNext() == head) {
      tail = head;
    }
    return first.getValue();
  }

}
