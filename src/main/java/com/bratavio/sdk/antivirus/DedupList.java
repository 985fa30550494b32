package com.bratavio.sdk.antivirus;

import java.util.Hashtable;

/**
 * Implementation of a linked list which does not allow duplicate entries
 */
class DedupList extends LinkedQueue {

    /* Duplicate elements are detected by using Hashtable */
    private Hashtable seen = new Hashtable();

    public DedupList() {
    }

    /**
     * Adds object to the list but check for duplicates before adding
     *
     * @param o Object to be added
     */
    @Override
    public synchronized void add(Object o) {
        // seen is never trimmed on remove, so an object that is added, removed and added again is
        // dropped the second time. Duplicates are detected through equals and hashCode, and a null
        // element throws NullPointerException.
        if (!seen.containsKey(o)) {
            seen.put(o, o);
            super.add(o);
        }
    }


    /**
     * Removes head of the list
     *
     */
    @Override
    synchronized public Object remove() {
        // Synchronized like add, so a removal cannot interleave with a checked add on the same
        // list.
        return super.remove();
    }
}
