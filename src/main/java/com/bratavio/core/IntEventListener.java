/*
 * Three callbacks, each receiving a single int argument.
 */
package com.bratavio.core;

public interface IntEventListener {

    void onFirst(int arg);

    void onSecond(int arg);

    void onThird(int arg);
}
