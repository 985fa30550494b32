/*
 * Runs the logcat tool as a child process and turns its output into parsed entries. read, and
 * start through it, build a command from the tag filter and buffer and start a one-shot dump. Each
 * line is parsed and every entry goes to the optional listener as it is read; then the reader is
 * closed and the process destroyed. The process and reader fields are shared state guarded by the
 * object lock, so stop can close a read that is running on another thread.
 */
package com.bratavio.core;

import com.bratavio.lib.logcat.QhLogcatReadException;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class LogcatReader implements LogSource {
    private ItemEventListener listener;
    /**
     * Combined "tag:level" filter passed after -s; for example tag "MyTag" and level 'D' give
     * "MyTag:D", and the no-argument constructor gives "*:V".
     */
    private String tagFilter;
    private Process process;
    private BufferedReader reader;
    private String buffer;
    private String errorOutput;

    public LogcatReader() {
        this("*");
    }

    public LogcatReader(String tag) {
        this(tag, 'V');
    }

    public LogcatReader(String tag, char level) {
        this(tag, level, LogSource.BUFFER_DEFAULT);
    }

    public LogcatReader(String tag, char level, String bufferName) {
        this.tagFilter = tag + ":" + level;
        this.buffer = bufferName;
    }

    /**
     * Parses a line of the logcat output.
     *
     * @param line line to parse
     * @return the parsed entry, or null if the line is null, empty or malformed
     */
    private TaggedEntry parseLine(String line) {
        if (line == null) {
            return null;
        }
        char charAt;
        String tag;
        String message;
        try {
            if (line.length() <= 0) {
                return null;
            }
            // With "-v tag" a line looks like "D/MyTag: hello": the first char is the priority,
            // the tag runs from index 2 to the first ": " and the message follows it.
            charAt = line.charAt(0);
            int indexOf = line.indexOf(": ");
            if (indexOf < 0) {
                return null;
            }
            // A separator found before index 2 makes substring throw, and the catch turns that
            // into null.
            tag = line.substring(2, indexOf);
            message = line.substring(indexOf + 2);
        } catch (Exception e) {
            return null;
        }
        return new TaggedEntry(charAt, tag, message);
    }

    /**
     * Starts a logcat process and stores its error output
     *
     * @param filter logcat filter string
     * @throws QhLogcatReadException
     */

    private Process startProcess(String... filter) {
        try {
            Process process1 = new ProcessBuilder(buildCommand(filter)).start();
            // The error stream is read straight after start, so it holds only what logcat has
            // already written by then.
            errorOutput = readErrorStream(process1);
            return process1;
        } catch (QhLogcatReadException e) {
            // Rethrown as is, so it is not wrapped twice; any other failure is wrapped in
            // QhLogcatReadException.
            throw sneakyThrow(e);
        } catch (Exception e) {
            throw sneakyThrow(new QhLogcatReadException(e));
        }
    }

    /**
     * Reads entries from a BufferedReader.
     */
    private List<TaggedEntry> readLines(BufferedReader bufferedReader) {
        List<TaggedEntry> list = new LinkedList<>();
        try {
            // The empty seed lets the loop start and parseLine drops it; later lines come from
            // readLine until it returns null at end of stream.
            String readLine = "";
            while (readLine != null) {
                TaggedEntry entry = parseLine(readLine);
                if (entry != null) {
                    list.add(entry);
                    if (listener != null) {
                        listener.onItemEvent(this, entry);
                    }
                }
                readLine = bufferedReader.readLine();
            }
        } catch (IOException e) {
        }
        // An IOException, for example from stop closing the reader, ends reading, and the entries
        // parsed so far are returned.
        return list;
    }

    /**
     * Builds full command list with specified filter params and internal settings
     */
    private List<String> buildCommand(String... args) {
        // Seven slots hold the fixed parts: logcat, -v, tag, -b, the buffer, -s and the filter.
        // For example, read with the default tag and buffer B builds: logcat -d -v tag -b B -s
        // *:V.
        List<String> cmdList = new ArrayList<>(args.length + 7);
        cmdList.add("logcat");
        for (String arg : args) {
            cmdList.add(arg);
        }
        cmdList.add("-v");
        cmdList.add("tag");
        // A null buffer leaves out -b, so logcat uses its own default buffers.
        if (buffer != null) {
            cmdList.add("-b");
            cmdList.add(buffer);
        }
        cmdList.add("-s");
        cmdList.add(tagFilter);
        return cmdList;
    }

    /**
     * Reads what the process has already written to its error stream, or returns an empty string.
     */
    private String readErrorStream(Process process) throws QhLogcatReadException {
        try {
            InputStream inputStream = process.getErrorStream();
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream), 8192);
            // Takes only lines already available and joins them with '\n'; it stops as soon as
            // ready reports false, so error output written later is not captured.
            if (bufferedReader.ready()) {
                String lineStr = bufferedReader.readLine();
                if (lineStr == null) {
                    return "";
                }
                StringBuilder builder = new StringBuilder(inputStream.available()).append(lineStr);
                if (!bufferedReader.ready()) {
                    return builder.toString();
                }
                while (true) {
                    lineStr = bufferedReader.readLine();
                    if (lineStr == null) {
                        break;
                    }
                    builder.append('\n');
                    builder.append(lineStr);
                    if (!bufferedReader.ready()) {
                        break;
                    }
                }
                return builder.toString();
            }
            return "";
        } catch (IOException e) {
            throw new QhLogcatReadException(e);
        }
    }

    public List<TaggedEntry> read() {
        BufferedReader bufferedReader;
        Process startedProcess;
        synchronized (this) {
            // Any earlier process is stopped first, so each reader runs one logcat at a time.
            if (process != null) {
                stop();
            }
            // "-d" makes logcat dump the current log and exit, so readLines reaches end of stream.
            process = startProcess("-d");
            bufferedReader = reader = new BufferedReader(new InputStreamReader(process.getInputStream()), 8192);
            // Local copies let reading and cleanup run outside the lock, even if stop clears the
            // fields meanwhile.
            startedProcess = process;
        }
        List<TaggedEntry> readLines = readLines(bufferedReader);
        try {
            bufferedReader.close();
        } catch (IOException e) {
        }
        // Destroys the process this call started, even if the fields have changed since.
        startedProcess.destroy();
        return readLines;
    }

    /**
     * Interrupts and erases logcat process
     */
    public synchronized void stop() {
        if (process == null) {
            return;
        }
        // Destroys the process before closing the reader and ignores a failing close; clearing
        // both fields lets the next read start fresh.
        process.destroy();
        try {
            reader.close();
        } catch (IOException e) {
        }
        reader = null;
        process = null;
    }

    /**
     * Reads the current log, handing each entry to the listener as it is parsed.
     */
    public void start() throws QhLogcatReadException {
        read();
    }

    /**
     * May be null; readLines checks for null before each call.
     */
    public void setListener(ItemEventListener itemEventListener) {
        listener = itemEventListener;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
