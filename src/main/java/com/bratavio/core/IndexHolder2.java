/*
 * Mutable holder of one int index, set to -1 until assigned.
 */
package com.bratavio.core;

public class IndexHolder2 {
    public int index = -1;
}
