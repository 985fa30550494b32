package com.bratavio.core;

/**
 * Receives the position of a clicked list row from its adapter.
 */
public interface ItemClickListener {

    void onItemClick(int position);
}
