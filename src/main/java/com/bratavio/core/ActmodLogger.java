package com.bratavio.core;

import com.bratavio.fileio.FileIO;

import java.util.Calendar;

/**
 * Plain-text log of the register API: appends "dd-MM-yyyy HH:mm:ss message" lines to the named
 * file in the register folder (actmod.log, which SupportLogManager copies into support logs, or
 * adpoint.log).
 * With no folder nothing is written; failures while logging are ignored.
 */
public class ActmodLogger {
    private final String filePath;

    public ActmodLogger(String path, String fileName) {
        this.filePath = path == null ? null : path + fileName;
    }

    public void log(String message) {
        if (filePath == null) {
            return;
        }
        Calendar now = Calendar.getInstance();
        String line = FileLogger2.padNumber(2, now.get(Calendar.DAY_OF_MONTH)) + "-"
                + FileLogger2.padNumber(2, now.get(Calendar.MONTH) + 1) + "-" + now.get(Calendar.YEAR) + " "
                + FileLogger2.padNumber(2, now.get(Calendar.HOUR_OF_DAY)) + ":"
                + FileLogger2.padNumber(2, now.get(Calendar.MINUTE)) + ":"
                + FileLogger2.padNumber(2, now.get(Calendar.SECOND)) + " " + message + "\r\n";
        FileIO file = null;
        try {
            file = new FileIO(filePath, 3);
            file.WriteBytes(line.getBytes());
        } catch (Exception ignored) {
            // failures while logging are ignored
        } finally {
            if (file != null) {
                file.CloseFile();
            }
        }
    }
}
