/*
 * Maps long keys to objects using two parallel arrays kept sorted by key, so lookups are binary
 * searches over the first size entries. Removals only overwrite the value with the DELETED marker
 * and set garbage; gc later compacts live entries to the front. The index-based and counting
 * methods (size, keyAt, valueAt, indexOfKey) compact first so indices cover only live entries,
 * while get and delete search uncompacted arrays, which stay sorted because tombstoned keys keep
 * their places.
 */
package com.bratavio.core;

public class LongSparseArray<E> implements Cloneable {
    /**
     * Tombstone marker compared by identity; being private, it cannot be passed in as a stored
     * value.
     */
    private static final Object DELETED = new Object();
    private boolean garbage = false;
    private long[] keys;
    private Object[] values;
    private int size;

    public LongSparseArray() {
        this(10);
    }

    /**
     * Moves each live entry down over the tombstones in one pass and nulls the vacated value
     * slots; key slots past the new size keep stale numbers but are never searched. Example:
     * values [a, DELETED, b] become [a, b, null] with size 2.
     */
    private void gc() {
        int n = this.size;
        int o = 0;
        long[] keys = this.keys;
        Object[] values = this.values;

        for(int i = 0; i < n; ++i) {
            Object val = values[i];
            if (val != DELETED) {
                if (i != o) {
                    keys[o] = keys[i];
                    values[o] = val;
                    values[i] = null;
                }
                o++;
            }
        }
        this.garbage = false;
        this.size = o;
    }

    @Override
    public LongSparseArray<E> clone() {
        LongSparseArray clone = null;

        try {
            clone = (LongSparseArray)super.clone();
            // Array clones give the copy its own key and value arrays, while the stored values are
            // the same object references.
            clone.keys = (long[])this.keys.clone();
            clone.values = (Object[])this.values.clone();
            return clone;
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    public E get(long key) {
        return this.getOrDefault(key, null);
    }

    public E getOrDefault(long key, E valueIfKeyNotFound) {
        int i = ContainerHelpers.binarySearch(this.keys, this.size, key);
        // A matching key whose value is the tombstone counts as absent.
        if (i >= 0 && this.values[i] != DELETED) {
            return (E) this.values[i];
        } else {
            return valueIfKeyNotFound;
        }
    }

    public void delete(long key) {
        int i = ContainerHelpers.binarySearch(this.keys, this.size, key);
        if (i >= 0 && this.values[i] != DELETED) {
            this.values[i] = DELETED;
            this.garbage = true;
        }

    }

    public void removeAt(int index) {
        if (this.values[index] != DELETED) {
            this.values[index] = DELETED;
            this.garbage = true;
        }
    }

    /**
     * Binary search yields either the index of an existing key, which is overwritten (reviving it
     * if tombstoned), or the complement of the insertion point.
     */
    public void insert(long key, E value) {
        int i = ContainerHelpers.binarySearch(this.keys, this.size, key);
        if (i >= 0) {
            this.values[i] = value;
        } else {
            i = ~i;
            // A tombstone at the insertion point is reused without shifting, since the new key
            // still falls between its neighbours in sorted order.
            if (i < this.size && this.values[i] == DELETED) {
                this.keys[i] = key;
                this.values[i] = value;
            } else {
                // Compacting a full array may free room, but it moves entries, so the insertion
                // point must be searched again.
                if (this.garbage && this.size >= this.keys.length) {
                    this.gc();
                    i = ~ContainerHelpers.binarySearch(this.keys, this.size, key);
                }

                if (this.size >= this.keys.length) {
                    int n = ContainerHelpers.idealLongArraySize(this.size + 1);
                    long[] key1 = new long[n];
                    Object[] value1 = new Object[n];
                    System.arraycopy(this.keys, 0, key1, 0, this.keys.length);
                    System.arraycopy(this.values, 0, value1, 0, this.values.length);
                    this.keys = key1;
                    this.values	= value1;
                }

                // Example: keys [2, 5, 9] and key 7 give insertion point 2, so 9 moves to index 3
                // and 7 is written at index 2.
                if (this.size - i != 0) {
                    System.arraycopy(this.keys, i, this.keys, i + 1, this.size - i);
                    System.arraycopy(this.values, i, this.values, i + 1, this.size - i);
                }

                this.keys[i] = key;
                this.values[i] = value;
                this.size++;
            }
        }
    }

    public boolean containsKey(long key) {
        return this.indexOfKey(key) >= 0;
    }

    public int indexOfKey(long key) {
        if (this.garbage) {
            this.gc();
        }

        return ContainerHelpers.binarySearch(this.keys, this.size, key);
    }

    public long keyAt(int index) {
        if (this.garbage) {
            this.gc();
        }

        return this.keys[index];
    }

    public E valueAt(int index) {
        if (this.garbage) {
            this.gc();
        }

        return (E) this.values[index];
    }

    /**
     * Only value references are released; the keys stay in the array but fall outside size.
     */
    public void clear() {
        int n = this.size;
        Object[] o = this.values;

        for(int i = 0; i < n; ++i) {
            o[i] = null;
        }

        this.size = 0;
        this.garbage = false;
    }

    public boolean isEmpty() {
        return this.size() == 0;
    }

    public void put(long key, E value) {
        // Keys larger than the current last key are appended without a search; any other key,
        // including one equal to the last, goes through insert.
        if (this.size == 0 || key > this.keys[this.size - 1]) {
            if (this.garbage && this.size >= this.keys.length) {
                this.gc();
            }

            int pos = this.size;
            if (pos >= this.keys.length) {
                int n = ContainerHelpers.idealLongArraySize(pos + 1);
                long[] nkeys = new long[n];
                Object[] nvalues = new Object[n];
                System.arraycopy(this.keys, 0, nkeys, 0, this.keys.length);
                System.arraycopy(this.values, 0, nvalues, 0, this.values.length);
                this.keys = nkeys;
                this.values = nvalues;
            }

            this.keys[pos] = key;
            this.values[pos] = value;
            ++this.size;
        } else {
            this.insert(key, value);
        }
    }

    public int size() {
        if (this.garbage) {
            this.gc();
        }

        return this.size;
    }

    @Override
    public String toString() {
        if (this.size() <= 0) {
            return "{}";
        } else {
            // Calling size() above has already compacted, so this.size counts only live entries;
            // 28 characters per entry is only a starting capacity.
            StringBuilder buffer = new StringBuilder(this.size * 28);
            buffer.append('{');

            for(int i = 0; i < this.size; ++i) {
                if (i > 0) {
                    buffer.append(", ");
                }

                long key = this.keyAt(i);
                buffer.append(key);
                buffer.append('=');
                E value = this.valueAt(i);
                // A self reference prints as a placeholder, which avoids recursing into this
                // toString.
                if (value != this) {
                    buffer.append(value);
                } else {
                    buffer.append("(this Map)");
                }
            }

            buffer.append('}');
            return buffer.toString();
        }
    }

    public LongSparseArray(int initialCapacity) {
        // A zero capacity shares the empty arrays from ContainerHelpers; the first put or insert
        // then allocates real ones.
        if (initialCapacity == 0) {
            this.keys = ContainerHelpers.EMPTY_LONGS;
            this.values = ContainerHelpers.EMPTY_OBJECTS;
        } else {
            initialCapacity = ContainerHelpers.idealLongArraySize(initialCapacity);
            this.keys = new long[initialCapacity];
            this.values = new Object[initialCapacity];
        }

    }
}
