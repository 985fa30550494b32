/*
 * Holds one SharedInstance, created once by JVM class initialization on first access.
 */
package com.bratavio.core;

final class SingletonHolder9 {
    static final SharedInstance INSTANCE = new SharedInstance();
}
