/*
 * Iterator over bytes that also yields each one as a primitive byte.
 */
package com.bratavio.core;

import java.util.Iterator;

public interface ByteIterator2 extends Iterator<Byte> {
    byte nextByte();
}
