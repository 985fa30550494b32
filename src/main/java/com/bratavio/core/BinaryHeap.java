/*
 * Array-backed min-heap whose nodes store their own slot index and owning heap, so remove(node)
 * finds its slot without a search before re-sifting. peek, removeFirstOrNull and remove lock on
 * the heap. addImpl, removeAtImpl and firstImpl take no lock. The size is volatile, so getSize and
 * isEmpty read it without locking.
 */
package com.bratavio.core;

import java.util.Arrays;

/**
 * Min-heap of {@link HeapItemHolder}s; every element keeps track of its index and owning heap.
 * Push and Pop operations on a heap take O(log n) time.
 */
public class BinaryHeap<T extends HeapItemHolder & Comparable<? super T>> {
    private T[] heap;
    private volatile int _size = 0;

    @SuppressWarnings("unchecked")
    private T[] realloc() {
        T[] heap = this.heap;
        if (heap == null) {
            heap = (T[]) new HeapItemHolder[4];
            this.heap = heap;
        } else if (getSize() >= heap.length) {
            heap = Arrays.copyOf(heap, getSize() * 2);
            this.heap = heap;
        }
        return heap;
    }

    /**
     * Updating both stored indices keeps each node's getIndex equal to its slot.
     */
    private void swap(int i, int j) {
        T[] heap = this.heap;
        T nodeJ = heap[j];
        T nodeI = heap[i];
        heap[i] = nodeJ;
        heap[j] = nodeI;
        nodeJ.setIndex(i);
        nodeI.setIndex(j);
    }

    private void siftDownFrom(int index) {
        int i = index;
        while (true) {
            // Children of slot i sit at 2i+1 and 2i+2; for example, slot 1 has children 3 and 4.
            int child = i * 2 + 1;
            if (child >= getSize()) {
                return;
            }
            T[] heap = this.heap;
            int rightChild = child + 1;
            // pick the smaller of the two children
            if (rightChild < getSize() && heap[rightChild].compareTo(heap[child]) < 0) {
                child = rightChild;
            }
            // Equal keys stop the sift, so ties are left where they are.
            if (heap[i].compareTo(heap[child]) <= 0) {
                return;
            }
            swap(i, child);
            i = child;
        }
    }

    private void siftUpFrom(int index) {
        int i = index;
        while (i > 0) {
            T[] heap = this.heap;
            // Integer division maps both children to one parent: slots 3 and 4 both give 1.
            int parent = (i - 1) / 2;
            if (heap[parent].compareTo(heap[i]) <= 0) {
                return;
            }
            swap(i, parent);
            i = parent;
        }
    }

    public final T peek() {
        synchronized (this) {
            return firstImpl();
        }
    }

    public final T removeFirstOrNull() {
        synchronized (this) {
            return getSize() > 0 ? removeAtImpl(0) : null;
        }
    }

    public final void addImpl(T node) {
        node.setHeap(this);
        T[] heap = realloc();
        int index = getSize();
        setSize(index + 1);
        heap[index] = node;
        node.setIndex(index);
        siftUpFrom(index);
    }

    /**
     * Fills the gap with the last node and sifts that node up or down. Removing slot 2 of five:
     * the size becomes 4, slots 2 and 4 swap, and the moved node is compared with its parent, slot
     * 0.
     */
    public final T removeAtImpl(int index) {
        T[] heap = this.heap;
        setSize(getSize() - 1);
        if (index < getSize()) {
            swap(index, getSize());
            int parent = (index - 1) / 2;
            // if the moved element is smaller than its parent it must be sifted up the heap
            if (index > 0 && heap[index].compareTo(heap[parent]) < 0) {
                swap(index, parent);
                siftUpFrom(parent);
            } else {
                siftDownFrom(index);
            }
        }
        // The removed node now sits in the freed last slot. Clearing its heap and index makes a
        // later remove(node) return false.
        T removed = heap[getSize()];
        removed.setHeap(null);
        removed.setIndex(-1);
        heap[getSize()] = null;
        return removed;
    }

    public final boolean remove(T node) {
        synchronized (this) {
            if (node.getHeap() == null) {
                return false;
            }
            removeAtImpl(node.getIndex());
            return true;
        }
    }

    private void setSize(int size) {
        _size = size;
    }

    public final int getSize() {
        return _size;
    }

    public final T firstImpl() {
        T[] heap = this.heap;
        return heap == null ? null : heap[0];
    }

    public final boolean isEmpty() {
        return getSize() == 0;
    }
}
