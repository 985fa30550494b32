/*
 * Iterator over bytes that adds nextByte, which returns a primitive byte.
 */
package com.bratavio.core;

import java.util.Iterator;

public interface ByteIterator extends Iterator<Byte> {
    byte nextByte();
}
