package com.bratavio.messenger;

/**
 * State of one news check, kept across the Messenger calls of that check.
 */
public class State {
    boolean updateAvailable;
}
