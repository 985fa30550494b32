package com.bratavio.core;

/**
 * Told of taps on a launcher list row: the row itself, or its info icon with the row's text.
 */
public interface ItemClickListener2 {
    void onItemClick(int position);

    void onInfoClick(int position, String id);
}
