/*
 * Implements Callback with no members of its own and a package-private constructor.
 */
package com.bratavio.core;

final class NoOpCallback4 implements Callback {
    NoOpCallback4() {
    }
}
