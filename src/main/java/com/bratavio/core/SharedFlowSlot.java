package com.bratavio.core;
import kotlin.Unit;

import kotlinx.coroutines.flow.SharedFlowImpl;

/**
 * Slot of a subscriber of a shared flow.
 */
public final class SharedFlowSlot extends kotlinx.coroutines.flow.internal.AbstractSharedFlowSlot<SharedFlowImpl<?>> {
    /**
     * Index taken from the owning flow; -1 while the slot is free.
     */
    public long slotIndex = -1L;

    public kotlin.coroutines.Continuation<? super Unit> subscriber;

    @Override
    public boolean allocateLocked(SharedFlowImpl<?> ownerImpl) {
        // A slot already holding an index is taken, and false reports that.
        if(slotIndex >= 0L) {
            return false;
        }
        slotIndex = ownerImpl.updateNewCollectorIndexLocked$kotlinx_coroutines_core();
        return true;
    }

    @Override
    public kotlin.coroutines.Continuation<Unit>[] freeLocked(SharedFlowImpl<?> ownerImpl) {
        // The old index is kept so the owner can release it after the slot is reset to free.
        long oldIndex = slotIndex;
        slotIndex = -1L;
        subscriber = null;
        return ownerImpl.updateCollectorIndexLocked$kotlinx_coroutines_core(oldIndex);
    }
}
