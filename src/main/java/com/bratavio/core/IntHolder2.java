/*
 * Mutable int box whose public value field callers read and write directly.
 */
package com.bratavio.core;

final class IntHolder2 {
    public int value;
}
