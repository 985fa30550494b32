/*
 * Holds one DefaultFactory, created when this class is first initialized.
 */
package com.bratavio.core;

final class SingletonHolder {
    static final DefaultFactory instance = new DefaultFactory();
}
