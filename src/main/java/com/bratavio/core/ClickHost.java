package com.bratavio.core;

/** Owner of a ButtonClickListener: told of each click. */
interface ClickHost {
    void handleClick(boolean clicked);
}
