/*
 * A singleton factory whose get returns a new FactoryImpl on each call.
 */
package com.bratavio.core;

public final class SharedFactory implements Factory {
   
   public static SharedFactory getInstance() {
      return SharedFactoryHolder.INSTANCE;
   }

   @Override
   public final Object get() {
      return new FactoryImpl();
   }
}
