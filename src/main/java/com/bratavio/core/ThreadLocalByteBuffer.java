/*
 * Gives each thread its own 32-byte heap ByteBuffer, created the first time that thread calls get.
 */
package com.bratavio.core;

import java.nio.ByteBuffer;

final class ThreadLocalByteBuffer extends ThreadLocal { 
   ThreadLocalByteBuffer(BufferFactory bufferFactory) { }
   
   @Override
   protected final Object initialValue() {
     return ByteBuffer.allocate(32);
   }
}
