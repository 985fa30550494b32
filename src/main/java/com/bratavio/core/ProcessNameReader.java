/*
 * Lazily reads the current process's name from /proc/<pid>/cmdline and caches both the pid and the
 * name in static fields. A failed read leaves the name null, so the next call tries again, while
 * the pid stays cached.
 */
package com.bratavio.core;

import android.os.StrictMode;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

public class ProcessNameReader {
    private static int pid;
    private static String processName;

    public static String getProcessName() {
        if (processName == null) {
            int currentPid = pid;
            // A pid of 0 means the pid has not been looked up yet.
            if (currentPid == 0) {
                currentPid = android.os.Process.myPid();
                pid = currentPid;
            }
            String line = null;
            if (currentPid > 0) {
                BufferedReader reader = null;
                try {
                    String path = "/proc/" + currentPid + "/cmdline";
                    // Disk reads are permitted only while the file is opened; the earlier policy
                    // is restored before readLine runs.
                    StrictMode.ThreadPolicy policy = StrictMode.allowThreadDiskReads();
                    try {
                        reader = new BufferedReader(new FileReader(path));
                    } finally {
                        StrictMode.setThreadPolicy(policy);
                    }
                    String processNameLine = reader.readLine();
                    com.google.android.gms.common.internal.Preconditions.checkNotNull(processNameLine);
                    // cmdline separates arguments with NUL characters; trim removes leading and
                    // trailing characters at or below a space, including trailing NULs.
                    line = processNameLine.trim();
                } catch (IOException e) {
                    // an unreadable cmdline leaves the name unknown
                } finally {
                    // Runs even when the open failed and reader is still null.
                    com.google.android.gms.common.util.IOUtils.closeQuietly(reader);
                }
            }
            processName = line;
        }
        return processName;
    }
}
