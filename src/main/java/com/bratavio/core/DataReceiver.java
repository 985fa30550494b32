package com.bratavio.core;

/** Receives data loaded off the screen, such as the YouTube search history rows. */
public interface DataReceiver {
    void onDataReceived(Object data);
}
