/*
 * Implements Tagged2 with no members of its own; its constructor ignores the holder it is given.
 */
package com.bratavio.core;

final class StubCallbackHandler implements Tagged2 {
    StubCallbackHandler(UnusedHolder3 holder) {
    }
}
