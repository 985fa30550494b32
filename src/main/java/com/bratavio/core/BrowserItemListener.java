package com.bratavio.core;

/** Told which row of the browser list was clicked. */
public interface BrowserItemListener {
    void onItemClick(int position);
}
