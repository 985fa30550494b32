/*
 * Declares two accessors, one returning an IntPair and one a ComponentHelper.
 */
package com.bratavio.core;

public interface ComponentProvider3 {

  IntPair getRepository();

  ComponentHelper getHelper();
}
