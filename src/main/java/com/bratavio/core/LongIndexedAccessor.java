/*
 * List of Long that adds a primitive getLong read by position.
 */
package com.bratavio.core;

public interface LongIndexedAccessor extends ImmutableAwareList<Long> {
    long getLong(int i);

    LongIndexedAccessor atIndex(int i);
}
