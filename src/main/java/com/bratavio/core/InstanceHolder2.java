/*
 * Holds one AppOpenAdProvider, created eagerly when this class is first loaded.
 */
package com.bratavio.core;

final class InstanceHolder2 {
    static final AppOpenAdProvider instance = new AppOpenAdProvider();
}
