/*
 * Holds one Singleton instance, created when this holder class is initialized.
 */
package com.bratavio.core;

final class SingletonHolder4 {
   static final Singleton instance = new Singleton();
}
