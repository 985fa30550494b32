/*
 * Extends LinkedEntryMap with a HashMap from key to node, so findEntry is a hash lookup and
 * contains answers from that map.
 */
package com.bratavio.core;

import java.util.HashMap;
import java.util.Map;

public class EntryHashMap<K, V> extends LinkedEntryMap<K, V>
{
    private HashMap<K, LinkedEntryMap.Node<K, V>> map = new HashMap<>();
    @Override
    protected LinkedEntryMap.Node<K, V> findEntry(K k)
    {
        return map.get(k);
    }

    public boolean contains(K k)
    {
        return map.containsKey(k);
    }

    public Map.Entry<K, V> getEntry(K k)
    {
        return (contains(k) ? map.get(k).previous : null);
    }

    /**
     * Adds only absent keys and then returns null; for a key already present it returns the stored
     * value and leaves that value in place.
     */
    @Override
    public V put(K k, V v)
    {
        final LinkedEntryMap.Node<K, V> findEntry = findEntry(k);
        if (findEntry != null)
        {
            return findEntry.value;
        }
        map.put(k, createNode(k, v));
        return null;
    }

    @Override
    public V remove(K k)
    {
        final V value = super.remove(k);
        map.remove(k);
        return value;
    }
}
