package com.bratavio.core;

/** Receives the position of a tapped row from the YouTube supervision list adapters. */
public interface ItemClickListener3 {
    void onItemClick(int position);
}
