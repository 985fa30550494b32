package com.bratavio.core;

import java.io.IOException;

/** Writes a line to the cloud scan log file (QHLogger). */
public class FileUtil {
    public static void writeLog(String message) throws IOException {
        QHLogger.writeLog(message);
    }
}
