/*
 * Creates one SingletonService lazily, when the JVM first initializes this holder on access to
 * INSTANCE.
 */
package com.bratavio.core;

final class SingletonHolder5 {

    static final SingletonService INSTANCE = new SingletonService();
}
