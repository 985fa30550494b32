/*
 * Declares a single no-argument release() operation for implementers.
 */
package com.bratavio.core;

public interface Releasable {
   void release();
}
