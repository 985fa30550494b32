/*
 * A single action with no arguments and no result, run through execute.
 */
package com.bratavio.core;

public interface Worker2 {

   void execute();
}
