/*
 * Holds one ProcessResponseFactory, created when the class is first loaded.
 */
package com.bratavio.core;

final class SharedInstanceHolder2 {
    static final ProcessResponseFactory INSTANCE = new ProcessResponseFactory();
}
