/*
 * Contract for items that report a load priority and an error hint, and that can build a
 * MainDispatcher from a list of peers.
 */
package com.bratavio.core;

import java.lang.reflect.InvocationTargetException;
import java.util.List;

public interface Dispatchable {
  int getLoadPriority();

  String hintOnError();

  MainDispatcher createDispatcher(List<? extends Dispatchable> paramList) throws IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException;
}
