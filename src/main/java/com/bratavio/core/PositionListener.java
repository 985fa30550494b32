/*
 * Single-method callback that receives an integer index when it changes.
 */
package com.bratavio.core;

public interface PositionListener {
   void onIndexChanged(int index);
}
