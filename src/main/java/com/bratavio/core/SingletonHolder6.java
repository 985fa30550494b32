/*
 * Holds one shared UnProvider, created when this class is first initialized.
 */
package com.bratavio.core;

final class SingletonHolder6 {
    static final UnProvider SINGLETON = new UnProvider();
}
