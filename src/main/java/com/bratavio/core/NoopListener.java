/*
 * Implements PrimaryController.Listener with an empty body, so it adds no behavior of its own.
 */
package com.bratavio.core;

final class NoopListener implements PrimaryController.Listener {
    NoopListener() {
    }
}
