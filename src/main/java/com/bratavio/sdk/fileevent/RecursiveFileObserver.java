/*
 * Abstract FileObserver that covers a whole directory tree by giving each directory its own
 * DirObserver and reporting their events through onFileEvent(). startWatching() and stopWatching()
 * hand the scan or the teardown to a new thread and return once that thread holds stopLock, so a
 * stop issued during a scan runs after the scan ends. The scan goes breadth-first through a
 * LinkedQueue. Observers and their paths sit in parallel lists that share one index. Released
 * slots form a chain starting at freeIndex, and renames rewrite the paths list so existing
 * observers resolve events to the new locations.
 */
package com.bratavio.sdk.fileevent;

import android.os.FileObserver;
import android.os.SystemClock;
import android.util.Log;

import com.bratavio.core.Logger2;

import java.io.File;
import java.util.ArrayList;

abstract class RecursiveFileObserver extends FileObserver {

    static final String IGNORE_PATH_ANDROID_DATA = "/Android/data";

    private String rootPath;

    private ArrayList<DirObserver> observers;

    /**
     * paths.get(i) is the current path of the directory watched by observers.get(i); a released
     * slot keeps its old entries until it is reused.
     */
    private ArrayList<String> paths;

    private Object startLock, stopLock;

    /**
     * Path of a watched directory reported by MOVED_FROM and still awaiting its MOVED_TO; null
     * when there is none.
     */
    private volatile String pendingPath;

    /**
     * Created by scanTree(), so it stays null until the scan thread runs; it guards observers,
     * paths and freeIndex.
     */
    private Object treeLock;

    /**
     * freeIndex is the head of the released-slot chain, with -1 meaning empty; each released
     * DirObserver's index field holds the next free slot.
     */
    private int eventMask, freeIndex;

    /**
     * Volatile because scanTree() reads it on the scan thread; clearing it ends the scan at the
     * next file or directory.
     */
    private volatile boolean watching;

    public RecursiveFileObserver(String path, int mask) {
        super(path, mask);
        this.rootPath = path;
        this.eventMask = mask;
        this.watching = false;

        //locks for sync between stop/scan/start thread
        startLock = new Object();
        stopLock = new Object();
    }

   /**
    * The caller holds startLock while it starts the scanner and waits. The scanner first takes
    * stopLock and only then takes startLock to notify, so wait() returns once the scanner holds
    * stopLock. The notify cannot come before the wait, because startLock is released only by
    * wait().
    */
   @Override
    public synchronized void startWatching() {
        if (this.watching) {
            return;
        }
        this.watching = true;

        synchronized(this.startLock) {
            ScanThread scanner = new ScanThread();
            scanner.start();
            try {
                startLock.wait();
            } catch (InterruptedException e) {}
        }
    }

   /**
    * Same handshake, but with a StopThread. It also needs stopLock, so teardown waits for a
    * running scan, which exits early because watching is already false.
    */
   @Override
    public synchronized void stopWatching() {
        //Kill - if started
        if (!this.watching) {
            return;
        }

        this.watching = false;

        synchronized(this.startLock) {
            StopThread stopThread = new StopThread();
            stopThread.start();
            try {
                startLock.wait();
            } catch (InterruptedException e) {}
        }
    }

    String getRootPath() {
        return rootPath;
    }

    private class ScanThread extends Thread {

        @Override
        public void run() {
            synchronized(stopLock) {
                synchronized(startLock) {
                    startLock.notify();
                }
                Thread.yield();
                //Create watches
                scanTree();
            }
        }
    }
    private class StopThread extends Thread {

        @Override
        public void run() {
            synchronized(stopLock) {
                synchronized(startLock) {
                    startLock.notify();
                }
                Thread.yield();

                clearObservers();
            }
        }
    }

    /**
     * Adds one '/' between the parts unless parent already ends with it, and returns parent
     * unchanged for a null child. Examples: ("/sdcard","a") gives "/sdcard/a" and ("/","a") gives
     * "/a".
     */
    static String joinPath(String parent, String child) {
        StringBuilder path;
        path = new StringBuilder(parent);

        if (child != null) {
            if (!parent.endsWith("/")) {
                path.append('/');
            }
            path.append(child);
        }
        return path.toString();
    }

    /**
     * Takes the slot at freeIndex if there is one and advances the chain through the index field
     * that releaseObserver stored; otherwise it appends. Example: slots 3 then 5 released gives
     * freeIndex 5, whose observer holds 3, so 5 is reused and freeIndex becomes 3. A failed start
     * is only logged, and the slot stays occupied.
     */
    private void watchPath(String path) {
        if (path == null) {
            return;
        }

        synchronized(treeLock) {
            DirObserver observer;
            int index;
            if (freeIndex < 0) {
                //No free indexes - append new observer
                index = observers.size();
                observer = new DirObserver(index, path);
                observers.add(index, observer);
                paths.add(index, path);
            } else {
                //Use free index and update variables accordingly (inefficient for long
                //lists)
                index = freeIndex;
                freeIndex = observers.get(index).index;
                observer = new DirObserver(index, path);
                observers.set(index, observer);
                paths.set(index, path);
            }

            try {
                observer.startWatching();
            }  catch (Exception ex) {
                Logger2.logWithThrowable("FileEventSdk",Log.WARN, "RecursiveFileObserver : Exception: ", ex);
            }
        }
    }

    /**
     * Pushes this slot onto the free chain by storing the old head in the observer's index field;
     * -1 ends the chain.
     */
    private void releaseObserver(DirObserver observer) {
        synchronized(treeLock) {
            int index = observer.index;
            observer.index = freeIndex;
            freeIndex = index;
            observer.stopWatching();
        }
    }

    /**
     * Returns null for indexes outside the list and after clearObservers() has nulled paths, which
     * makes DirObserver ignore the event.
     */
    private String getPath(int index) {
        if (paths == null || index < 0 || index >= paths.size()) {
            return null;
        }
        return paths.get(index);
    }

    /**
     * Each scan makes fresh lists, a fresh lock and an empty free chain. The loop ends when
     * LinkedQueue.remove() returns null on an empty queue. A directory whose listing throws
     * OutOfMemoryError is queued again after a GC and a 400 ms pause, so it is retried behind the
     * rest of the queue. Every dequeued directory is watched, even one that cannot be listed; only
     * readable subdirectories are queued.
     */
    private void scanTree() {
        observers = new ArrayList<DirObserver>();
        paths = new ArrayList<String>();
        treeLock = new Object();
        freeIndex = -1;

        Queue2 queue = new LinkedQueue();
        queue.add(new File(rootPath));

        while (this.watching) {
            final File file = (File)queue.remove();
            if (file == null) {
                break;
            }
            File[] files;
            try {
                files = file.listFiles();
            } catch (OutOfMemoryError oom) {
                //Collect garbage and wait a bit, then retry this directory
                System.gc();
                SystemClock.sleep(400L);
                queue.add(file);
                continue;
            }
            watchPath(file.getAbsolutePath());

            if (files == null || files.length == 0) {
                continue;
            }
            for (int i=0; this.watching && i<files.length; i++) {
                final File f = files[i];
                if (f.canRead()) {
                    if (f.isDirectory()) {
                        queue.add(f);
                    } else {
                        // With 0x1000 set in the mask, each readable file found is reported as
                        // 4096 with its full path and a null filename.
                        if ((this.eventMask & 0x1000) != 0) {
                            onFileEvent(4096, f.getAbsolutePath(), null);
                        }
                    }
                }
            }
        }
    }

    /**
     * A second MOVED_FROM before any MOVED_TO leaves the earlier directory unpaired, so its
     * observer is released and the new path takes its place.
     */
    private void setPendingPath(String path) {
        synchronized (treeLock) {
            //Overwrite pending path if needed (i.e. a MOVED_FROM event follows MOVED_FROM)
            if (pendingPath != null) {
                int index = paths.indexOf(pendingPath);
                DirObserver observer = observers.get(index);
                //Unfortunately we cannot confrim if an event is paired with this one
                releaseObserver(observer);
            }
            pendingPath = path;
        }
    }

    /**
     * A pending MOVED_FROM makes this a rename of that directory. Without one, the directory came
     * from outside the tree and only it is watched, not its subdirectories.
     */
    private void handleMovedTo(String path) {
        synchronized (treeLock) {
            if (pendingPath == null) {
                //MOVED_FROM occurred at unwatched directroy
                watchPath(path);
            } else {
                renamePaths(pendingPath, path);
                pendingPath = null;
            }
        }
    }

    /**
     * Rewrites the moved directory and every path under it; the trailing "/" in the prefix test
     * protects siblings that share a prefix. Example: src /a/b and target /a/c turn /a/b/x into
     * /a/c/x but leave /a/bb unchanged.
     */
    private void renamePaths(String src, String target) {
        String newPath;
        for (int i=0; i<paths.size(); i++) {
            String path = paths.get(i);
            if (path == null || !(path.equals(src) || path.startsWith(src + "/"))) {
                continue;
            }

            newPath = target + path.substring(src.length());
            paths.set(i, newPath);
        }
    }

    /* Watches a single directory; its events are resolved against the
       directory's current path, which is looked up by index. */
    private class DirObserver extends FileObserver {
        private int index;
        @Override
        public void onEvent(int event, String filename) {
            // The path is looked up by index, so after a parent is renamed, events already use its
            // new path.
            String target = getPath(index);
            if (target == null) {
                return;
            }

            try {
                String newPath = joinPath(target, filename);
                // Extra flag bits are masked off before matching. CREATE watches a new readable
                // directory, DELETE_SELF frees this slot, and MOVED_FROM of a watched path marks
                // it pending. MOVED_TO finishes the move for a readable directory and otherwise
                // clears any pending path.
                switch (event & FileObserver.ALL_EVENTS) {
                    case FileObserver.CREATE:
                        File file = new File(newPath);
                        if (!file.isDirectory() || !file.canRead()) {
                            break;
                        }
                        watchPath(RecursiveFileObserver.joinPath(target, filename));
                        break;
                    case FileObserver.DELETE_SELF:
                        releaseObserver(DirObserver.this);
                        break;
                    case FileObserver.MOVED_FROM:
                        if (!paths.contains(newPath)) {
                            break;
                        }
                        setPendingPath(newPath);
                        break;
                    case FileObserver.MOVED_TO:
                        file = new File(newPath);
                        if (!file.isDirectory() || !file.canRead()) {
                            pendingPath = null;
                            break;
                        }
                        handleMovedTo(newPath);
                        break;
                }
            } catch (Exception e) {
                Logger2.logWithThrowable("FileEventSdk",Log.WARN, "RecursiveFileObserver : Exception: ", e);
            }

            // Reporting follows the bookkeeping for each event. It happens only while watching,
            // and only if the event shares bits with the caller's mask, so the kinds added in the
            // constructor stay internal.
            if (watching && (eventMask & event) != 0) { //Do not notify if filter not satisfied
                RecursiveFileObserver.this.onFileEvent(event, target, filename);
            }
        }

        private DirObserver(int index, String path) {
            // Watches for creates, deletes and moves even outside the caller's mask, so the tree
            // can be kept in step.
            super(path, eventMask | FileObserver.CREATE | FileObserver.DELETE_SELF | FileObserver.MOVE_SELF | FileObserver.MOVED_FROM | FileObserver.MOVED_TO);
            this.index =  index;
        }
    }

    protected abstract void onFileEvent(int event, String path, String filename);

    /**
     * After this runs, getPath() returns null, so events still arriving from stopped observers are
     * dropped.
     */
    private void clearObservers() {
        synchronized(treeLock) {
            for (DirObserver observer : observers) {
                observer.stopWatching();
            }
            observers = null;
            paths = null;
        }
        System.gc();
    }
}
