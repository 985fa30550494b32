/*
 * Keeps one RootMonitor per root path and starts or stops all of them together under a shared
 * start count. The constructor builds a monitor for each root in the list it is given. start()
 * starts every monitor only when the count leaves zero, and stop() stops them only when the count
 * returns to zero, so nested start/stop pairs share one running set. All three mutators lock on
 * the instance.
 */
package com.bratavio.sdk.fileevent;

import com.bratavio.core.Logger2;

import java.util.ArrayList;
import java.util.Vector;

class FileMonitor {

    private static final String LOG_TAG="FileMonitor: ";

    /**
     * This is the caller's list itself, stored by reference; addRoot() appends to it and checks it
     * for duplicates.
     */
    private ArrayList<String> roots;

    private Vector monitors;

    /**
     * Counts start() calls not yet balanced by stop(); the monitors are running while this is
     * above zero.
     */
    private int startCount;

    public FileMonitor(ArrayList<String> roots) {
        this.roots = roots;

        monitors = new Vector();

        startCount = 0;

        int rootsSize = roots.size();

        for (int i=0; i<rootsSize; i++) {
            String root = roots.get(i);
            monitors.addElement(new RootMonitor(this, root));
        }
    }

    public void start() {
        //restart - if stopped
        //doNothing - if already running

        synchronized (this) {
            if (startCount == 0) {
                int monitorsSize = monitors.size();

                for (int i=0; i<monitorsSize; i++) {
                    ((RootMonitor)monitors.elementAt(i)).start();
                }
            }

            startCount ++;

            return ;
        }
    }

    public void stop() {
        //kill - if started

        synchronized (this) {
            startCount--;

            if (startCount == 0) {
                int monitorsSize = monitors.size();

                for (int i=0; i<monitorsSize; i++) {
                    ((RootMonitor)monitors.elementAt(i)).stop();
                }
            }
        }
    }

    void addRoot(String root) {
        synchronized (this) {

            // A duplicate root is logged and ignored, so each root gets at most one monitor.
            if (roots.contains(root)) {
                //if root is already present
                if(Logger2.loggingEnabled) {
                    Logger2.logMessage("FileEventSdk" ,1, LOG_TAG+"addRoot(): not adding as already added : "+root);
                }
                return;
            }

            //add to list
            roots.add(root);

            //register
            RootMonitor monitor = new RootMonitor(this, root);
            monitors.addElement(monitor);

            // A root added while stopped is only registered here. The next start() that takes the
            // count from zero starts it along with the rest of the vector.
            if(startCount >0) {//if already started - then only we start the rootmonitor
                monitor.start();
                //artificially inject an event for the new root
                monitor.onEvent(2, root);
            }
        }
    }
}
