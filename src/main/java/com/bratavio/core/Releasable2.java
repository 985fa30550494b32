/*
 * Single-method contract for objects whose resources are freed through release.
 */
package com.bratavio.core;

public interface Releasable2 {

    void release();
}
