/*
 * Compresses a string into zlib-format bytes with a default Deflater and inflates such bytes back
 * into a string. Both directions use the platform default charset, so text round-trips only where
 * the two sides share that charset. A null input returns null, after a log line when debug logging
 * is on.
 */
package com.bratavio.core;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.DataFormatException;
import java.util.zip.Deflater;
import java.util.zip.Inflater;

public class ZlibUtil {
    public static byte[] compress(String data) throws IOException {
        byte[] output = null;

        if (data == null) {
            if(DebugFlags.isLoggingEnabled)
            {
                try {
                    FileUtil.writeLog("ZlibCompress::compress: Invalid params"); }
                catch (IOException e) {
                    e.printStackTrace();
                }
            }
            return null;
        }
        byte[] input = data.getBytes();
        Deflater compresser = new Deflater();
        compresser.setInput(input);
        ByteArrayOutputStream bos = new ByteArrayOutputStream(input.length);
        compresser.finish();
        // an empty buffer would never let the deflater finish
        byte[] buf = new byte[Math.max(input.length, 1)];
        // Each deflate call writes at most buf.length bytes. For example, 10 input bytes give a
        // 10-byte buffer, and larger output just takes more passes until finished() is true.
        while (!compresser.finished()) {
            int i = compresser.deflate(buf);
            bos.write(buf, 0, i);
        }
        compresser.end();
        output = bos.toByteArray();
        bos.close();

        return output;
    }

    public static String decompress(byte[] data) throws IOException, DataFormatException {
        String outstr = null;
        if(data == null)
        {
            if(DebugFlags.isLoggingEnabled)
            {
                try
                {
                    FileUtil.writeLog("ZlibCompress::decompress: Invalid params");
                }
                catch (IOException e)
                {
                    e.printStackTrace();
                }
            }
            return null;
        }
        Inflater decompresser = new Inflater();
        ByteArrayOutputStream bos = new ByteArrayOutputStream(data.length);
        try {
            decompresser.setInput(data);
            // The buffer is sized to the compressed length. An empty array gives a zero-length
            // buffer; inflate then returns 0 with needsInput true, and the check below throws.
            byte[] buf = new byte[data.length];
            while (!decompresser.finished()) {
                int i = decompresser.inflate(buf);
                // Zero output while the inflater still wants input means the data ended before the
                // stream's end marker; without this throw, truncated input would loop forever.
                // Bytes after the end marker are ignored, because the loop stops at finished().
                if (i == 0 && decompresser.needsInput()) {
                    throw new DataFormatException("incomplete zlib data");
                }
                bos.write(buf, 0, i);
            }
        } finally {
            // end() frees the inflater's native memory even when an exception leaves the loop.
            decompresser.end();
        }

        bos.close();
        outstr = bos.toString();

        return outstr;
    }
}
