/*
 * Contract for a sized holder with a settable BinaryHeap observer and a mode.
 */
package com.bratavio.core;

public interface ItemHolder {
    int size();

    void setObserver(BinaryHeap<?> observer);

    BinaryHeap<?> getObserver();

    void setMode(int mode);
}
