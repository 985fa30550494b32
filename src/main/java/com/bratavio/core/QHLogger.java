/*
 * Static helpers for file checks and a plain-text log. computeMd5 streams a file through MD5 and
 * stores its hex digest and size in an ExtendedAppInfo, isZipFile compares the first four bytes
 * with the ZIP signature, and md5Hex hashes a string. The log shares three static fields: initLog
 * must run first to open an appending writer on cloudscanapi.log beside the app's files directory,
 * writeLog then adds timestamped lines, and closeLog closes the writer.
 */
package com.bratavio.core;

import android.content.Context;

import java.io.BufferedInputStream;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;

public class QHLogger {
    public static File logFile = null;
    public static FileWriter logFileWriter;
    public static BufferedWriter logWriter;

    /**
     * Bitmask test: flags 0b0110 with flag 0b0010 gives 0b0010, so true; with flag 0b1000 it gives
     * 0, so false.
     */
    public static boolean userHasFlag(ScanPolicy policy, short flag) {
        return (policy.flags & flag) != 0;
    }

    public static boolean computeMd5(String filePath, ExtendedAppInfo extendedAppInfo) {
        StringBuffer stringBuffer = new StringBuffer("");
        // A null path returns false before any file access and leaves extendedAppInfo untouched.
        if (filePath == null) {
            return false;
        }
        FileInputStream fileInputStream = null;
        File file;
        try {
            file = new File(filePath);
            MessageDigest instance = MessageDigest.getInstance("MD5");
            fileInputStream = new FileInputStream(file);
            // Reads in 4096-byte chunks and feeds only the i bytes actually read, so a short final
            // chunk adds no stale bytes.
            byte[] bArr = new byte[4096];
            int i;
            while ((i = fileInputStream.read(bArr)) != -1) {
                instance.update(bArr, 0, i);
            }
            byte[] digest = instance.digest();
            for (i = 0; i < digest.length; i++) {
                // Adding 256 forces three hex digits and substring(1) drops the first, leaving two
                // digits with a leading zero: byte 0x0A gives 266, "10a", then "0a". The 16-byte
                // digest thus yields 32 characters.
                stringBuffer.append(Integer.toString((digest[i] & 255) + 256, 16).substring(1));
            }
        } catch (Exception e) {
            // Any failure, such as a missing or unreadable file, closes the stream if it was
            // opened and returns false with extendedAppInfo unchanged.
            if (fileInputStream != null) {
                try {
                    fileInputStream.close();
                } catch (IOException e2) {
                }
            }
            return false;
        } catch (Throwable th) {
            if (fileInputStream != null) {
                try {
                    fileInputStream.close();
                } catch (IOException e2) {
                }
            }
            throw th;
        }
        try {
            fileInputStream.close();
        } catch (IOException e) {
        }
        // size and md5 are written only after a complete read; size comes from File.length(),
        // taken after hashing.
        extendedAppInfo.size = file.length();
        extendedAppInfo.md5 = new String(stringBuffer);
        return true;
    }

    public static boolean isZipFile(String filePath) {
        byte[] header = new byte[4];
        BufferedInputStream bufferedInputStream = null;
        boolean isZip;
        try {
            bufferedInputStream = new BufferedInputStream(new FileInputStream(filePath));
            // The count returned by read is not used; a file shorter than four bytes leaves
            // trailing zeros in header, and those cannot match the signature.
            bufferedInputStream.read(header, 0, 4);
            // ZIP local file header signature "PK\3\4"
            isZip = Arrays.equals(new byte[]{(byte) 80, (byte) 75, (byte) 3, (byte) 4}, header);
        } catch (Exception e) {
            if (bufferedInputStream != null) {
                try {
                    bufferedInputStream.close();
                } catch (IOException ignored) {
                }
            }
            // Missing or unreadable files count as not ZIP.
            return false;
        } catch (Throwable error) {
            if (bufferedInputStream != null) {
                try {
                    bufferedInputStream.close();
                } catch (IOException ignored) {
                }
            }
            throw error;
        }
        try {
            bufferedInputStream.close();
        } catch (IOException e) {
        }
        return isZip;
    }

    public static String md5Hex(String text) {
        StringBuffer stringBuffer = new StringBuffer("");
        if (text == null) {
            return null;
        }
        try {
            MessageDigest instance = MessageDigest.getInstance("MD5");
            // getBytes() uses the platform default charset, so non-ASCII text is hashed as encoded
            // by that charset.
            instance.update(text.getBytes(), 0, text.getBytes().length);
            byte[] digest = instance.digest();
            for (int i = 0; i < digest.length; i++) {
                stringBuffer.append(Integer.toString((digest[i] & 255) + 256, 16).substring(1));
            }
            return new String(stringBuffer);
        } catch (Exception e) {
            // Null input and any digest failure both give null, not an empty string.
            return null;
        }
    }

    public static void closeLog() {
        if (logWriter != null) {
            try {
                // The writer reference is not cleared, so writes after this fail inside writeLog's
                // catch until initLog runs again.
                logWriter.close();
            } catch (IOException e) {
            }
        }
    }

    public static void initLog(Context context) {
        String parent;
        try {
            File filesDir = context.getFilesDir();
            // The log goes in the parent of getFilesDir(), beside the files directory and not
            // inside it.
            parent = filesDir.getParent();
        } catch (Exception e) {
            System.out.println("Error in log file creation.");
            e.printStackTrace();
            // If the directory cannot be resolved, logging is turned off globally and no writer is
            // opened.
            DebugFlags.isLoggingEnabled = false;
            return;
        }
        logFile = new File(parent + File.separator + "cloudscanapi.log");
        try {
            if (!logFile.exists()) {
                logFile.createNewFile();
            }
            // The true flag opens the file in append mode, so entries from earlier runs are kept.
            logFileWriter = new FileWriter(logFile.getAbsoluteFile(), true);
            logWriter = new BufferedWriter(logFileWriter);
        } catch (Exception e) {
            // A failure here is only printed; logWriter may then stay null, and each writeLog call
            // ends in its own catch.
            System.out.println("E2" + e.getMessage());
        }
    }

    public static void writeLog(String message) {
        try {
            // Line format is a yyyy-MM-dd HH:mm:ss timestamp, a tab, the thread id in brackets, a
            // tab, then the message; a new SimpleDateFormat per call avoids sharing that
            // non-thread-safe formatter between threads.
            logWriter.write(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()) + "\t[" + Thread.currentThread().getId() + "]\t" + message);
            logWriter.write("\n");
            // Flushing after each line pushes it out of the buffer at once, so entries are not
            // held until closeLog.
            logWriter.flush();
        } catch (Exception e) {
            System.out.println("E2" + e.getMessage());
        }
    }
}
