/*
 * A random-access list that can be invalidated and asked whether it is still valid.
 */
package com.bratavio.core;

import java.util.List;
import java.util.RandomAccess;

public interface ScanResultList extends List, RandomAccess {

    public void invalidate();

    boolean isValid();

    ScanResultList subList(int i);
}
