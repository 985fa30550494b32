/*
 * Builds one DefaultInstance when the class is initialised and keeps it in a shared static field.
 */
package com.bratavio.core;

final class SingletonHolder2 {
    static final DefaultInstance instance = new DefaultInstance();
}
