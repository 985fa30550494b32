package com.bratavio.core;
import kotlin.Unit;

import kotlinx.coroutines.flow.SharedFlowImpl;

/**
 * Slot of a subscriber of a shared flow.
 */
public final class SharedFlowSlot extends FlowSlot<SharedFlowImpl<?>> {
    /**
     * Index taken from the owning flow; -1 while the slot is free.
     */
    public long slotIndex = -1L;

    public Continuation2<? super Unit> subscriber;

    @Override
    public boolean allocate(SharedFlowImpl<?> ownerImpl) {
        // A slot already holding an index is taken, and false reports that.
        if(slotIndex >= 0L) {
            return false;
        }
        slotIndex = ownerImpl.d();
        return true;
    }

    @Override
    public Continuation2<Unit>[] free(SharedFlowImpl<?> ownerImpl) {
        // The old index is kept so the owner can release it after the slot is reset to free.
        long oldIndex = slotIndex;
        slotIndex = -1L;
        subscriber = null;
        return ownerImpl.c(oldIndex);
    }
}
