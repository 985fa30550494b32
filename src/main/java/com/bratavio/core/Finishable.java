/*
 * A single-method callback through which implementers receive onFinished.
 */
package com.bratavio.core;

public interface Finishable {
    void onFinished();
}
