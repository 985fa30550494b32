/*
 * Collects Base64 text: bytes written to base64Stream are encoded into outputStream, and toString
 * closes both streams and returns the accumulated text. toString also nulls both fields, so it can
 * be called only once, and no writes may happen after it.
 */
package com.bratavio.core;

import android.util.Base64OutputStream;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

final class Base64Encoder {
    Base64OutputStream base64Stream;
    ByteArrayOutputStream outputStream;

    public Base64Encoder() {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(4096);
        this.outputStream = byteArrayOutputStream;
        // The flags value 10 is Base64.NO_WRAP (2) plus Base64.URL_SAFE (8): output has no line
        // breaks and uses the URL-safe alphabet.
        this.base64Stream = new Base64OutputStream(byteArrayOutputStream, 10);
    }

    @Override
    public final String toString() {
        try {
            // Closing the encoder first flushes the last partial group and its padding into
            // outputStream. Reading outputStream before this would drop the tail.
            this.base64Stream.close();
        } catch (IOException e) {
            Logger6.error("HashManager: Unable to convert to Base64.", e);
        }
        try {
            try {
                this.outputStream.close();
                return this.outputStream.toString();
            } catch (IOException e2) {
                Logger6.error("HashManager: Unable to convert to Base64.", e2);
                // If outputStream fails to close, the caller gets an empty string, not partial
                // text.
                return "";
            }
        } finally {
            this.outputStream = null;
            this.base64Stream = null;
        }
    }
}
