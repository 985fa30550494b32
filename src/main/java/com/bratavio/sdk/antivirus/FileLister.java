/*
 * Walks directory trees from one or more root paths on whatever thread calls run, putting each
 * readable non-directory entry on a results queue and ending with a null marker. run seeds a work
 * queue with each root in turn, and listFiles drains it, pushing subdirectories back onto that
 * same queue. The running flag, set by run and cleared by stop, is checked between directories and
 * between entries, so a walk can end early. Paths stored in seen through markVisited are skipped,
 * and listFiles itself never adds to seen.
 */
package com.bratavio.sdk.antivirus;

import com.bratavio.core.Logger2;
import com.bratavio.core.NewsFile;

import java.util.Hashtable;

class FileLister implements Runnable {

    private static final String LOG_TAG = "FileLister: ";

    private Thread thread;

    private ObjectQueue results;

    private String paths[];

    private boolean running;

    /**
     * Keys are joined absolute paths; an entry whose path is a key here is skipped, and for a
     * directory so is everything below it.
     */
    private Hashtable seen;

    private Object lock;

    public FileLister(ObjectQueue results, String path) {
        // Any ObjectQueue may be passed as results.
        this(results, new String[] { path });
    }

    public FileLister(ObjectQueue results, String paths[]) {
        this(results, paths, new Hashtable());
    }

    /**
     * The seen table is kept as given, so a caller can share one table between listers or fill it
     * beforehand through markVisited.
     */
    public FileLister(ObjectQueue results, String paths[], Hashtable seen) {
        this.results = results;
        this.paths = paths;
        this.seen = seen;
        this.lock = new Object();
    }

    private void listFiles(ObjectQueue files) {
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("AntivirusSDK", 3, LOG_TAG + "listFiles()");
        }
        try {
            // Stops between directories and between entries as soon as stop clears running.
            while (running && !files.isEmpty()) {
                final NewsFile dir = (NewsFile) files.remove();
                final NewsFile dirEntries[] = dir.listStorageFiles();
                // A null listing skips that directory without stopping the walk.
                if (dirEntries == null) {
                    continue;
                }
                for (int i = 0; running && i < dirEntries.length; i++) {
                    // A failure on one entry is logged and the loop moves on to the next entry; an
                    // exception outside this block ends the whole walk.
                    try {
                        final String dePath = NewsFile.joinPath(dir.getAbsolutePath(), dirEntries[i].getName());
                        if (!seen.containsKey(dePath)) {
                            final NewsFile child = new NewsFile(dePath);
                            if (child.isDirectory()) {
                                files.add(child);
                            } else if (child.canRead()) {
                                results.add(child);
                            } else {
                                handleFile(child);
                            }
                        }
                    } catch (final Exception e) {
                        if (Logger2.loggingEnabled) {
                            Logger2.logWithThrowable("AntivirusSDK", 5, LOG_TAG + "listFiles(): ", e);
                        }
                    }
                }
            }
        } catch (final Exception e) {
            if (Logger2.loggingEnabled) {
                Logger2.logWithThrowable("AntivirusSDK", 5, LOG_TAG + "listFiles()", e);
            }
        }
    }

    public synchronized void stop() {
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("AntivirusSDK", 3, LOG_TAG + "stop()");
        }
        // With no walk running this returns at once, so the stop at the end of run after an
        // earlier external stop changes nothing.
        if (!running) {
            return;
        }
        synchronized (lock) {
            running = false;
        }
        thread = null;
    }

    @Override
    public void run() {
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("AntivirusSDK", 3, LOG_TAG + "run()");
        }
        // running is set before any loop test so listFiles sees true; the notify wakes one thread,
        // if any, waiting on lock.
        synchronized (lock) {
            running = true;
            lock.notify();
        }
        try {
            final ObjectQueue paths = new DedupList();
            // The same work queue serves every root: each root is added and drained before the
            // next, unless stop clears running first.
            for (int i = 0; running && i < this.paths.length; i++) {
                paths.add(new NewsFile(this.paths[i]));
                listFiles(paths);
            }
            // Also added after stop ends the walk early, so consumers always get the marker
            // unless an exception occurs.
            results.add(null); // signal completion to the interested party.
        } catch (final Exception e) {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("AntivirusSDK", 5, LOG_TAG + "");
            }
        }
        stop();
    }

    /**
     * Receives entries that are neither directories nor readable; the body is empty, so those
     * files are dropped unless a subclass overrides it.
     */
    public void handleFile(NewsFile file) {

    }

    public void markVisited(String path) {
        seen.put(path, path);
    }

    /**
     * Drops the results queue once its consumer has read the completion marker.
     */
    public void clearQueue() {
        results = null;
    }

}
