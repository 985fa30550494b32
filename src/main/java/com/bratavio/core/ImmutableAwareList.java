/*
 * A random-access list whose mutability can be turned off and checked, and which can give a list
 * without the element at one index.
 */
package com.bratavio.core;

import java.util.List;
import java.util.RandomAccess;

public interface ImmutableAwareList<E> extends List<E>, RandomAccess {
    ImmutableAwareList<E> withoutIndex(int index);

    boolean isImmutable();

    void makeImmutable();
}
