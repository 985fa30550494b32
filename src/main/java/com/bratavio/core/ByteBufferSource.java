/*
 * Declares a buffered byte source that is at once an Okio Source and a NIO ReadableByteChannel. On
 * top of raw reads it adds typed reads of bytes, shorts, ints and longs, string and line reads,
 * searching, option selection and lookahead through peek.
 */
package com.bratavio.core;

import java.io.EOFException;
import java.io.InputStream;
import java.nio.channels.ReadableByteChannel;
import java.nio.charset.Charset;

import okio.Buffer;
import okio.ByteString;
import okio.Options;
import okio.Source;

public interface ByteBufferSource extends Source, ReadableByteChannel {
    int readInt() throws EOFException;

    String readString(Charset charset);

    void skip(long byteCount);

    short readShort() throws EOFException;

    ByteBufferSource peek();

    /**
     * request reports a shortage through its boolean result, while require and the typed reads
     * declare EOFException for the same case.
     */
    boolean request(long byteCount);

    InputStream inputStream();

    long indexOf(ByteString bytes);

    Buffer buffer();

    Buffer getBuffer();

    ByteString readByteString(long byteCount) throws EOFException;

    byte[] readByteArray(long byteCount) throws EOFException;

    void require(long byteCount) throws EOFException;

    String readUtf8LineStrict(long limit) throws EOFException;

    int select(Options options);

    byte readByte() throws EOFException;

    boolean exhausted();

    long indexOfElement(ByteString targetBytes);

    String readUtf8LineStrict() throws EOFException;

    long readLong() throws EOFException;
}
