/*
 * Keeps one ValueCarrier, fixed when the holder is built.
 */
package com.bratavio.core;

final class ValueHolder {
    final ValueCarrier value;

    ValueHolder(ValueCarrier value) {
        this.value = value;
    }
}
