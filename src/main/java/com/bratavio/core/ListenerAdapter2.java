/*
 * Implements Logger5 without adding members; the constructor takes a PlaceholderHolder11 and does
 * not keep it.
 */
package com.bratavio.core;

final class ListenerAdapter2 implements Logger5 {
    ListenerAdapter2(PlaceholderHolder11 placeholderHolder11) {
    }
}
