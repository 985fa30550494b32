package com.bratavio.lib.util.codec;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Base64;

/**
 * Base64 decoder behind QhBase64.decode: line breaks and other characters outside the alphabet
 * are skipped (MIME decoding).
 */
class QhBase64Encoder {
    int decode(String data, OutputStream out) throws IOException {
        byte[] bytes = Base64.getMimeDecoder().decode(data);
        out.write(bytes);
        return bytes.length;
    }
}
