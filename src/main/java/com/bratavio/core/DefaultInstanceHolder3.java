/*
 * Holds one shared DefaultInstance, created when this class is first initialised.
 */
package com.bratavio.core;

final class DefaultInstanceHolder3 {
    static final DefaultInstance defaultInstance = new DefaultInstance();
}
