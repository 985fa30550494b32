/*
 * Appends timestamped, tagged lines to a named file, opening and closing it on each call.
 */
package com.bratavio.core;

import com.bratavio.fileio.FileIO;

import java.util.Calendar;

public class FileLogger2 {
    private static String FILE_PATH;
    private String fileName;
    private String tag;

    public FileLogger2(String fileName, String tag) {
        this.fileName = fileName;
        this.tag = tag;
    }

    /**
     * Left-pads the decimal form of value with zeros up to width; for width 2 and value 7 it
     * returns "07", while 123 stays "123" because longer values are never cut.
     */
    static String padNumber(int width, int value) {
        StringBuffer stringBuffer = new StringBuffer();
        for (int i = 0; i < width - String.valueOf(value).length(); i++) {
            stringBuffer.append("0");
        }
        return new String(stringBuffer.append(String.valueOf(value)));
    }

    /**
     * level is not used; each line is the time as HH:mm:ss, the tag, the message and a CRLF
     * ending.
     */
    public void log(int level, String message) {
        StringBuffer linebuff = new StringBuffer();
        Calendar calNow = Calendar.getInstance();
        // Calendar fields 11, 12 and 13 are HOUR_OF_DAY, MINUTE and SECOND, so 9:05:03 becomes
        // "09:05:03 ".
        linebuff.append(new StringBuffer(String.valueOf(padNumber(2, calNow.get(11)))).append(":").append(padNumber(2, calNow.get(12))).append(":").append(padNumber(2, calNow.get(13))).append(" ").toString());
        linebuff.append(new StringBuffer(String.valueOf(this.tag)).append(" ").append(message).append("\r\n").toString());
        FileIO f1_ = null;
        try {
            FILE_PATH = "file:///SDCard/BlackBerry/";
            // FILE_PATH is static and rewritten on every call, so the directory check repeats each
            // time and all instances share the last choice.
            boolean er = FileIO.FileExists(FILE_PATH);
            if (!er) {
                FILE_PATH = "/sdcard/";
            }
            f1_ = new FileIO(new StringBuffer(String.valueOf(FILE_PATH)).append(this.fileName).toString(), 3);
            f1_.WriteBytes(new String(linebuff).getBytes());
            return;
        } catch (Exception logExcep) {
            // failures while logging are ignored
        } finally {
            // Runs even after the return in the try block, so the file is closed on success as
            // well as on failure.
            if (f1_ != null) {
                f1_.CloseFile();
            }
        }
    }
}
