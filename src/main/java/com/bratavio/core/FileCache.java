package com.bratavio.core;

import com.google.android.gms.internal.ads.gi;
import com.google.android.gms.internal.ads.zzesf;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Arrays;

/**
 * Holds the cache's file locations and metadata, and loads cacheFile's bytes into memory on first
 * read so later reads skip the disk.
 */
public final class FileCache {
    private final gi metadata;
    private final File directory;
    private final File backupFile;
    private final File cacheFile;

    private byte[] cachedBytes;

    public boolean isExpired(long timestamp) {
        return (metadata.jijijillijiljll11() - System.currentTimeMillis() / 1000) < 3600L;
    }

    /**
     * A failed read leaves cachedBytes null, so the next call tries the file again. Callers always
     * get a copy, so writing to the returned array never alters the cached bytes.
     */
    public byte[] read() {
        byte[] cached = cachedBytes;
        if (cached == null) {
            File input = cacheFile;
            cached = null;
            FileInputStream is = null;
            try {
                is = new FileInputStream(input);
                cached = zzesf.h(is).k();
            } catch (IOException ignored) {
            } finally {
                // is is still null here if the stream could not be opened.
                IoUtils.closeQuietly(is);
            }
            cachedBytes = cached;
        }
        if (cached == null) {
            return null;
        }
        return Arrays.copyOf(cached, cached.length);
    }

    public FileCache(gi metadata, File directory, File cacheFile, File backupFile) {
        this.metadata = metadata;
        this.directory = directory;
        this.backupFile = backupFile;
        this.cacheFile = cacheFile;
    }

    public final File getBackupFile() {
        return backupFile;
    }

    public final gi getMetadata() {
        return metadata;
    }

    public final File getDirectory() {
        return directory;
    }
}
