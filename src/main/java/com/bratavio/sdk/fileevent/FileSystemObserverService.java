/*
 * Android service that, on each start, watches up to two storage trees from a low-priority
 * background thread. The first is a sibling of the primary external storage whose name begins with
 * "sdcard"; the second is the primary external storage itself. Each tree gets a
 * StorageTreeObserver, which places a FileObserver on every directory it finds and funnels their
 * events into one onEvent(). Creations and moves are forwarded as numeric codes to the callback
 * held in FileMonitorManager, and deletions are ignored. The observers sit in static fields, so
 * each restart replaces the previous ones.
 */
package com.bratavio.sdk.fileevent;

import android.app.Service;
import android.content.Intent;
import android.os.Environment;
import android.os.FileObserver;
import android.os.IBinder;

import com.bratavio.core.FileEventCallback;
import com.bratavio.core.Logger2;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

public class FileSystemObserverService extends Service {
    /**
     * Static, so every start of this service stops and replaces the observers stored by the
     * previous one.
     */
    static FileObserver internalObserver;
    static FileObserver externalObserver;

    public FileSystemObserverService() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Every bind attempt throws, so the service can only be used by starting it.
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
      startObservers();
        Logger2.logMessage("SCANNER" ,1 , "FileSystemObserverService: onStartCommand");
        // START_STICKY asks Android to recreate the service after it is killed, which runs
        // onStartCommand and therefore the observers again.
        return START_STICKY;
    }

    public void startObservers() {
        // Walking a whole storage tree in startWatching() can take long, so it runs on its own
        // thread. The static observer fields are written from this thread.
        Thread observerThread = new Thread(new Runnable() {
            @Override
            public void run() {
                String externalStoragePath, internalStoragePath;

                File internalStoragePathFile = findSecondaryStorage();
                Logger2.logMessage("SCANNER" ,1,"FileSystemObserverService: getInternalStoragePath: "+internalStoragePathFile);

                if (internalStoragePathFile != null) {
                    internalStoragePath = internalStoragePathFile.getAbsolutePath();
                    // Stops the observer left by an earlier start before replacing it, so its
                    // directory watches are released.
                    if (internalObserver != null) {
                        internalObserver.stopWatching();
                    }
                    internalObserver = new StorageTreeObserver(internalStoragePath);
                    internalObserver.startWatching();
                }

                File externalStorageFile = getExternalStorage();
                if (externalStorageFile != null) {
                    externalStoragePath = externalStorageFile.getAbsolutePath();
                    Logger2.logMessage("SCANNER" ,1,"FileSystemObserverService: getExternalStoragePath: "+externalStoragePath);

                    if (externalObserver != null) {
                        externalObserver.stopWatching();
                    }
                    externalObserver = new StorageTreeObserver(externalStoragePath);
                    externalObserver.startWatching();
                }
            }
        });

        observerThread.setPriority(Thread.MIN_PRIORITY);

        observerThread.start();


    }

    public File getExternalStorage() {
        return Environment.getExternalStorageDirectory();
    }

    /**
     * Returns the last entry, in listing order, under the parent of external storage whose
     * lower-cased name starts with "sdcard" and that is not external storage itself. Example:
     * external storage /mnt/sdcard, with /mnt holding sdcard and sdcard2, gives sdcard2. If
     * nothing matches, or the parent cannot be listed, the result is null.
     */
    public File findSecondaryStorage() {
        File secondaryLikePath = null;
        File extStorage = Environment.getExternalStorageDirectory();

        File parent = extStorage.getParentFile();
        File[] secondaryStorages = parent.listFiles();

        if (secondaryStorages != null) {
            for (int i = 0; i < secondaryStorages.length; i++) {
                if (secondaryStorages[i].getName().toLowerCase().startsWith("sdcard")
                        && !secondaryStorages[i].equals(extStorage)) {
                    secondaryLikePath = secondaryStorages[i];
                }
            }
        }
        return secondaryLikePath;
    }


    /**
     * Although it is a FileObserver on the root, its startWatching() is overridden without calling
     * super. Only its per-directory DirectoryObservers are registered, and each of them passes its
     * events back to this onEvent().
     */
    class StorageTreeObserver extends FileObserver {
        String rootPath;
         int eventMask;
         List<DirectoryObserver> observers;

        public StorageTreeObserver(String path) {
            this(path, FileObserver.ALL_EVENTS);
        }

        public StorageTreeObserver(String path, int mask) {
            super(path, mask);
            rootPath = path;
            eventMask = mask;
        }

        @Override
        public void onEvent(int event, String path) {
            // Only CREATE (code 23) and the three move events (code 18) reach the callback. The
            // static callback is read once into a local, so a concurrent FileMonitorManager.stop()
            // that nulls it cannot slip in between the check and the call.
            switch (event) {
                case FileObserver.DELETE :
                case FileObserver.DELETE_SELF :
                    break;
                case FileObserver.CREATE :
                    Logger2.logMessage("SCANNER" ,1,"FileSystemObserverService: FileObserver.CREATE:for"+path);
                    FileEventCallback fileEventCallback = FileMonitorManager.callback;
                    if (fileEventCallback != null) {
                        fileEventCallback.onFileEvent(23, path);
                    }
                    break;
                case FileObserver.MOVE_SELF :
                case FileObserver.MOVED_FROM :
                case FileObserver.MOVED_TO :
                    FileEventCallback fileEventCallback1 = FileMonitorManager.callback;
                    if(fileEventCallback1 != null) {
                        Logger2.logMessage("SCANNER" ,1,"FileSystemObserverService: FileObserver.MOVE_SELF:for"+path);

                        fileEventCallback1.onFileEvent(18, path);
                    }
                    break;
            }

        }

        /**
         * Does nothing while observers exist. Otherwise it walks the tree depth-first with an
         * explicit stack and creates one DirectoryObserver per directory, the root included. All
         * watches start only after the walk ends. A directory whose listing is null is still
         * watched but not descended into. Directories created later get no watch, since onEvent
         * adds none.
         */
        @Override
        public void startWatching() {
            if(observers != null) {
                return;
            }
            observers = new ArrayList<DirectoryObserver>();
            Stack<String> stack = new Stack<String>();
            stack.push(rootPath);

            // Recurse to build up a list of all subdirectories
            while(!stack.empty()) {
                String parent = stack.pop();
                observers.add(new DirectoryObserver(parent, eventMask));
                File path = new File(parent);

                File[] files = path.listFiles();

                if(files == null) {
                    continue;
                }

                for(int i=0; i < files.length; ++i) {
                    if(files[i].isDirectory() && !files[i].getName().equals(".") && !files[i].getName().equals("..")) {
                        stack.push(files[i].getPath());
                    }
                }
            }

            // Start watching
            for(int i = 0; i < observers.size(); i++) {
                observers.get(i).startWatching();
            }
        }


        /**
         * Drops the list after stopping each watch, so a later startWatching() rescans the tree
         * from scratch.
         */
        @Override
        public void stopWatching() {
            if(observers == null) {
                return;
            }
            for(int i = 0; i < observers.size(); i++) {
                observers.get(i).stopWatching();
            }
            observers.clear();
            observers = null;
        }

        private class DirectoryObserver extends FileObserver {
            private String path;
            public DirectoryObserver(String path, int mask) {
                super(path, mask);
                this.path = path;
            }

            @Override
            public void onEvent(int event, String filename) {
                // The event filename is relative to the watched directory. For example,
                // /sdcard/DCIM with a.jpg gives /sdcard/DCIM/a.jpg; a null filename means the
                // directory path itself is used.
                String target = filename == null ? path : path + "/" + filename;
                StorageTreeObserver.this.onEvent(event, target);
            }

        }
    }
}
