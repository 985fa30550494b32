/*
 * Callback receiving a LogcatReader and the TaggedEntry an item event concerns.
 */
package com.bratavio.core;

public interface ItemEventListener {
    void onItemEvent(LogcatReader reader, TaggedEntry item);
}
