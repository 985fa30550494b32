/*
 * Mutable holder for one package-private int index, which starts at zero.
 */
package com.bratavio.core;

public class IndexHolder {
    int index;
}
