/*
 * Static helpers for the directory at AppConstants6.F_P: checking whether a marker file exists,
 * reading a file that carries a header and a checksum, and copying bundled assets into that
 * directory. The marker name, header and asset folder come from CipherUtils.decodeString, and each
 * method returns false or null when decoding yields null or a step fails. copyAssetsToStorage
 * needs AppController's instance and its context to be available.
 */
package com.bratavio.core;

import android.content.res.AssetManager;
import android.util.Log;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class AssetFiles {

    public static boolean hasMarkerFile() {
        String markerName = CipherUtils.decodeString("E6B480E78C80E68480E78C80E2B880E69080E68480E79080");
        if (markerName == null) {return false;}
        return new File(AppConstants6.F_P + markerName).exists();
    }

    /**
     * Adds each byte plus the byte before it, using signed values; for example, bytes {1, 2, 3}
     * give 1 + (2+1) + (3+2) = 9. A null array gives 0.
     */
    private static long checksum(byte[] bytes) {
        if (bytes == null) return 0;
        long sum = 0;
        for (int i = 0; i < bytes.length; i++) {
            sum += i==0? bytes[i]:(bytes[i] + bytes[i-1]);
        }
        return sum;
    }

    /**
     * Expects a UTF header, a second UTF string, a long checksum and then the payload. It returns
     * the payload only when the header equals the decoded constant and the payload's checksum
     * equals the stored one; otherwise it returns null.
     */
    public static byte[] readVerifiedFile(String fileName) {

        if (fileName == null || AssetFiles.isBlank(fileName)) {return null;}

        FileInputStream fis = null;
        DataInputStream dis = null;

        try {

            fis = new FileInputStream(AppConstants6.F_P+fileName);
            dis = new DataInputStream(fis);
            String s = dis.readUTF();
            if (!CipherUtils.decodeString("E4B480E58C80E48480E49C80").equals(s)) {
                return null;
            }
            // Read only to move past it.
            dis.readUTF();
            long checksum = dis.readLong();
            // Sizes the payload from the bytes still available once the header fields have been
            // consumed.
            byte[] buffer = new byte[fis.available()];
            dis.read(buffer);
            long check = AssetFiles.checksum(buffer);

            return (checksum == check) ? buffer : null;

        } catch (FileNotFoundException e) {
            if (Logger2.loggingEnabled) {
                Logger2.logWithThrowable("GENERAL", Log.WARN, " ", e);
            }
        } catch (IOException e) {
            if (Logger2.loggingEnabled) {
                Logger2.logWithThrowable("GENERAL", Log.WARN, " ", e);
            }
        } finally {
            try {
                if (dis != null) {
                    dis.close();
                }

                if (fis != null) {
                    fis.close();
                }
            } catch (IOException e) {
                if (Logger2.loggingEnabled) {
                    Logger2.logWithThrowable("GENERAL", Log.WARN, " ", e);
                }
                // A failure while closing discards any result or pending exception.
                return null;
            }
        }

        return null;

    }

    private static boolean isBlank(String s) {
        return s.trim().length() == 0;
    }

    /**
     * Copies each file listed under the decoded asset folder into AppConstants6.F_P, creating that
     * directory if needed. Returns false if the folder is empty or can't be listed, and returns
     * false at the first copy or close failure, leaving the earlier copies in place.
     */
    public static boolean copyAssetsToStorage() {
        AssetManager assetManager = AppController.getInstance().getContext().getAssets();
        if (assetManager == null) { return false; }

        String path = CipherUtils.decodeString("E69880E6A480E6B080E69480E78C80");
        if (path == null) {return false;}

        String[] files;
        try {
            files = assetManager.list(path);
        } catch (IOException e) {
            return false;
        }

        if (files != null && files.length > 0) {
            File file_path = new File(AppConstants6.F_P);
            if (!file_path.exists()) {
                file_path.mkdir();
            }

            for (String file : files) {
                InputStream in = null;
                OutputStream out = null;
                try {
                    in = assetManager.open(path + File.separator + file);
                    out = new FileOutputStream(AppConstants6.F_P + file);
                    AssetFiles.copyStream(in, out);
                    out.flush();
                } catch(Exception e) {
                    return false;
                } finally {
                    try {
                        if (out != null) {
                            out.close();
                        }
                        if (in != null) {
                            in.close();
                        }
                    } catch (IOException e) {
                        if (Logger2.loggingEnabled) {
                            Logger2.logWithThrowable("GENERAL", Log.WARN, " ", e);
                        }
                        return false;
                    }
                }
            }
            return true;
        } else { return false; }
    }

    /**
     * Copies in 1024-byte chunks until read returns -1; the caller closes both streams.
     */
    private static void copyStream(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[1024];
        int read;
        while((read = in.read(buffer)) != -1){
            out.write(buffer, 0, read);
        }
    }

}
