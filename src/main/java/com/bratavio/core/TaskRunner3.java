package com.bratavio.core;

import android.content.Context;

import java.io.File;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.security.SecureRandom;
import java.util.Arrays;

/**
 * The engine behind SecureDeleteQueue. When a round of the storage walk is queued
 * (onDeleteComplete), a worker thread takes every queued entry, overwrites each file's contents
 * with the algorithm of the round (256 one random pass, 257 zeros then ones, 258 zeros, ones,
 * then random) and deletes it, deletes the emptied directories, and then wakes the walking thread
 * through SecureDeleteQueue.reset.
 */
final class TaskRunner3 implements SecureDeleteQueue.DeleteCallback {
    private static final TaskRunner3 instance = new TaskRunner3();
    private static final int BUFFER_SIZE = 64 * 1024;

    private Context context;
    private Thread worker;

    private TaskRunner3() {
    }

    static TaskRunner3 getInstance() {
        return instance;
    }

    static TaskRunner3 getDefault() {
        return instance;
    }

    @Override
    public synchronized void initialize(Context context) {
        this.context = context.getApplicationContext();
    }

    @Override
    public synchronized void onDeleteComplete() {
        if (worker != null && worker.isAlive()) {
            return;
        }
        worker = new Thread(this::drain, "SecureDeleteEngine");
        worker.start();
    }

    /**
     * Run by SecureDeleteTask's monitor timer: if no round is being processed but the walking
     * thread still waits, wake it.
     */
    void runTask() {
        synchronized (this) {
            if (worker != null && worker.isAlive()) {
                return;
            }
        }
        SecureDeleteQueue queue = SecureDeleteQueue.getInstance();
        if (queue.hasWaiter()) {
            queue.reset(queue.getMode());
        }
    }

    private void drain() {
        SecureDeleteQueue queue = SecureDeleteQueue.getInstance();
        int algorithm = queue.getMode();
        NewsFile file;
        while ((file = queue.pollNext()) != null) {
            try {
                if (!file.isDirectory()) {
                    overwrite(file, algorithm);
                }
                boolean deleted = file.delete(context);
                if (Logger2.loggingEnabled) {
                    Logger2.logMessage("Secure Delete", 1, "Engine deleted " + file.getAbsolutePath() + " : " + deleted);
                }
            } catch (Exception e) {
                if (Logger2.loggingEnabled) {
                    Logger2.logWithThrowable("Secure Delete", 5, "Engine failed on " + file.getAbsolutePath(), e);
                }
            }
        }
        // A wake-up sent before the walking thread waits would be lost, so wait for it first.
        while (!queue.hasWaiter()) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return;
            }
        }
        queue.reset(algorithm);
    }

    private void overwrite(NewsFile file, int algorithm) throws Exception {
        long length = file.getLength();
        switch (algorithm) {
            case 258:
                writePass(file, length, (byte) 0, false);
                writePass(file, length, (byte) 1, false);
                writePass(file, length, (byte) 0, true);
                break;
            case 257:
                writePass(file, length, (byte) 0, false);
                writePass(file, length, (byte) 1, false);
                break;
            case 256:
                writePass(file, length, (byte) 0, true);
                break;
            default:
                break;
        }
    }

    /**
     * Writes length bytes over the file's contents, in place where the file is directly writable,
     * otherwise through the file's own output stream.
     */
    private void writePass(NewsFile file, long length, byte fill, boolean random) throws Exception {
        byte[] buffer = new byte[(int) Math.min(BUFFER_SIZE, Math.max(length, 1))];
        SecureRandom secureRandom = random ? new SecureRandom() : null;
        if (!random) {
            Arrays.fill(buffer, fill);
        }
        File target = file.getFile();
        if (target != null && target.canWrite()) {
            try (RandomAccessFile raf = new RandomAccessFile(target, "rws")) {
                long written = 0;
                while (written < length) {
                    int n = (int) Math.min(buffer.length, length - written);
                    if (secureRandom != null) {
                        secureRandom.nextBytes(buffer);
                    }
                    raf.write(buffer, 0, n);
                    written += n;
                }
                raf.getFD().sync();
            }
            return;
        }
        try (OutputStream out = file.getOutputStream(context, false)) {
            if (out == null) {
                return;
            }
            long written = 0;
            while (written < length) {
                int n = (int) Math.min(buffer.length, length - written);
                if (secureRandom != null) {
                    secureRandom.nextBytes(buffer);
                }
                out.write(buffer, 0, n);
                written += n;
            }
            out.flush();
        }
    }
}
