/*
 * Callbacks for a change in a region slot's enabled state and for the slot's removal.
 */
package com.bratavio.core;

public interface ItemCallback {

    void onItemStateChanged(CacheKey region, int slot, boolean enabled);


    void onItemRemoved(CacheKey region, int slot);
}
