/*
 * Callback pair for Integer result models being added or removed.
 */
package com.bratavio.core;

public interface IntegerResultListener {
   void onItemAdded(ResultCallback17<Integer> model);

   void onItemRemoved(ResultCallback17<Integer> model);
}
