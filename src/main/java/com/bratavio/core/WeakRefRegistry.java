/*
 * Holds two int-keyed maps, a SparseIntArray of counts and a HashMap of WeakReference sets, both
 * created empty for each instance.
 */
package com.bratavio.core;

import android.util.SparseIntArray;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.HashSet;

public class WeakRefRegistry {

    private SparseIntArray counts = new SparseIntArray();
    private HashMap<Integer, HashSet<WeakReference<Object>>> refsByKey = new HashMap<Integer, HashSet<WeakReference<Object>>>();

    public WeakRefRegistry() {
    }
}
