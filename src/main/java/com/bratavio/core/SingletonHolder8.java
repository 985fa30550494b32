/*
 * Package-private holder of one HolderValue, created when the class initializes.
 */
package com.bratavio.core;

final class SingletonHolder8 {
   static final HolderValue instance = new HolderValue();
}
