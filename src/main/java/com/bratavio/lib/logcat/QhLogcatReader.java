package com.bratavio.lib.logcat;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Runs logcat as a child process and turns each line printed in "-v tag" format into a
 * QhLogcatEntry. The process and reader are swapped under the instance lock, so stop() can end a
 * read started on another thread.
 */
public class QhLogcatReader implements IQhLogcatConstants {
	private static final int BUFFER_SIZE = 8 * 1024;

	private String filter;
	private IQhLogcatListener listener;
	private String buffer;

	private String error;
	private Process process;
	private BufferedReader reader;

	/**
	 * Will watch for all log entries.
	 */
	public QhLogcatReader() {
		// Tag "*" with priority 'V' gives the filter "*:V", which matches every tag at every
		// level.
		this("*");
	}

	/**
	 * Will watch for all log entries with the given tag.
	 * 
	 * @param tag
	 *            The tag to filter the logcat entries for.
	 */
	public QhLogcatReader(String tag) {
		this(tag, 'V');
	}

	/**
	 * Will watch for all log entries with the given tag and priority.
	 * 
	 * @param tag
	 *            The tag to filter the logcat entries for.
	 * @param priority
	 *            The minimum log level to watch for.
	 */
	public QhLogcatReader(String tag, char priority) {
		this(tag, priority, BUFFER_DEFAULT);
	}

	/**
	 * Will watch for all log entries with the given tag and priority.
	 * 
	 * @param tag
	 *            The tag to filter the logcat entries for.
	 * @param priority
	 *            The minimum log level to watch for.
	 * @param buffer
	 *            The buffer to get the log data from.
	 */
	public QhLogcatReader(String tag, char priority, String buffer) {
		// Example: tag "Net" and priority 'W' give the filter "Net:W".
		this.filter = tag + ":" + priority;
		this.buffer = buffer;
	}

	/**
	 * Will watch for all log entries for the given arguments of the format
	 * "tag:priority".
	 * 
	 * @param args
	 *            The tag / priority combination to watch for.
	 */
	public QhLogcatReader(String[] args) {
		this(args, BUFFER_DEFAULT);
	}

	/**
	 * Will watch for all log entries for the given arguments of the format
	 * "tag:priority".
	 * 
	 * @param args
	 *            The tag / priority combination to watch for.
	 * @param buffer
	 *            The buffer to get the log data from.
	 */
	public QhLogcatReader(String[] args, String buffer) {
		// Null and empty args are skipped and the rest joined with single spaces, so {"A:I", "",
		// "B:D"} gives "A:I B:D". An all-empty array gives an empty filter.
		StringBuffer f = new StringBuffer(args.length * 16);
		for (int i = 0, n = args.length; i < n; i++) {
			String a = args[i];
			if (a != null && a.length() > 0) {
				if (f.length() > 0) {
					f.append(' ');
				}
				f.append(a);
			}
		}
		this.filter = f.toString();
		this.buffer = buffer;
	}

	public String getLastError() {
		return error;
	}

	public void register(IQhLogcatListener listener) {
		this.listener = listener;
	}

	/**
	 * Clears the logs. Contents will be lost.
	 */
	public void clear() {
		Process p = execute("-c");
		try {
			p.waitFor();
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
		p.destroy();
	}

	/**
	 * Dumps all available log output and returns only current output.
	 * 
	 * @return A List of QhLogcatEntry objects.
	 */
	public List<QhLogcatEntry> dump() throws QhLogcatReadException {
		BufferedReader dumpReader;
		Process dumpProcess;
		synchronized (this) {
			if (process != null) {
				// Only one logcat process is held at a time. A running read() is stopped first,
				// which ends its read loop.
				stop();
			}
			dumpProcess = process = execute("-d");
			dumpReader = reader = new BufferedReader(new InputStreamReader(process.getInputStream()), BUFFER_SIZE);
		}
		// The "-d" option makes logcat exit after printing the current contents, so this returns
		// once the stream ends.
		List<QhLogcatEntry> result = readAvailable(dumpReader);
		try {
			dumpReader.close();
		} catch (IOException e) {
		}
		dumpProcess.destroy();
		return result;
	}

	/**
	 * Will read live data from logcat until stop() is called. Data can be
	 * handled by adding an instance of IQhLogcatListener using the register()
	 * method.
	 */
	public void read() {
		BufferedReader readReader;
		synchronized (this) {
			if (process != null) {
				stop();
			}
			process = execute();
			readReader = reader = new BufferedReader(new InputStreamReader(process.getInputStream()), BUFFER_SIZE);
		}
		// Blocks the calling thread until the stream ends. That happens when logcat exits or
		// stop() destroys the process and closes the reader.
		readAll(readReader);
	}

	/**
	 * Will stop reading the log.
	 */
	public synchronized void stop() {
		if (process != null) {
			process.destroy();
			try {
				reader.close();
			} catch (IOException e) {
			}
			reader = null;
			process = null;
		}
	}

	private List<String> createCommand(String... params) {
		// The 7 extra slots cover "logcat", "-v", "tag", "-b", the buffer, "-s" and the filter.
		List<String> command = new ArrayList<String>(params.length + 7);
		command.add("logcat");
		for (String arg : params) {
			command.add(arg);
		}
		command.add("-v");
		command.add("tag");
		if (buffer != null) {
			command.add("-b");
			command.add(buffer);
		}
		// "-s" silences the default filter, so only the tag:priority specs in filter select
		// output.
		command.add("-s");
		command.add(filter);
		return command;
	}

	private Process execute(String... params) {
		Process p = null;
		try {
			List<String> command = createCommand(params);
			p = new ProcessBuilder(command).start();
			// Only stderr text that is ready right after start is collected. It is kept for
			// getLastError() and not thrown.
			error = parseErrors(p);
			return p;
		} catch (QhLogcatReadException e) {
			// Rethrown unchecked so callers need not declare it. Any other failure is wrapped in
			// QhLogcatReadException first.
			throw QhLogcatReader.<RuntimeException>sneakyThrow(e);
		} catch (Exception e) {
			throw QhLogcatReader.<RuntimeException>sneakyThrow(new QhLogcatReadException(e));
		}
	}

	private String parseErrors(Process p) throws QhLogcatReadException {
		try {
			InputStream err = p.getErrorStream();
			BufferedReader br = new BufferedReader(new InputStreamReader(err), BUFFER_SIZE);
			// Without the ready() check this would block on stderr when logcat has written
			// nothing. In that case "" is returned.
			if (br.ready()) {
				String line = br.readLine();
				if (line != null) {
					StringBuilder sb = new StringBuilder(err.available()).append(line);
					while (br.ready() && (line = br.readLine()) != null) {
						sb.append('\n').append(line);
					}
					return sb.toString();
				}
			}
			return "";
		} catch (IOException e) {
			throw new QhLogcatReadException(e);
		}
	}

	private QhLogcatEntry parseString(String line) {
		QhLogcatEntry entry = null;
		if (line != null) {
			char level;
			String tag;
			String msg;
			try {
				int len = line.length();
				if (len <= 0) {
					return entry;
				}
				// A "-v tag" line looks like "W/Net: timeout". That gives level 'W', tag "Net"
				// (index 2 up to the first ": ") and message "timeout".
				level = line.charAt(0);
				int indexSep = line.indexOf(": ");
				if (indexSep < 0) {
					return entry;
				}
				tag = line.substring(2, indexSep);
				msg = line.substring(indexSep + 2);
			} catch (Exception e) {
				return entry;
			}
			entry = new QhLogcatEntry(level, tag, msg);
		}
		return entry;
	}

	private List<QhLogcatEntry> readAvailable(BufferedReader reader) {
		List<QhLogcatEntry> result = new LinkedList<QhLogcatEntry>();
		try {
			String line = "";
			// Starts non-null so the loop runs at least once. A null from readLine ends it, and
			// parseString(null) yields no entry.
			while (line != null) {
				line = reader.readLine();
				QhLogcatEntry entry = parseString(line);
				if (entry != null) {
					result.add(entry);
					if (listener != null) {
						// The listener runs on the reading thread, once per parsed entry, in log
						// order.
						listener.onNewLog(QhLogcatReader.this, entry);
					}
				}
			}
		} catch (IOException e) {
		}
		return result;
	}

	private void readAll(BufferedReader reader) {
		try {
			String line = "";
			while (line != null) {
				line = reader.readLine();
				QhLogcatEntry entry = parseString(line);
				if (entry != null && listener != null) {
					listener.onNewLog(QhLogcatReader.this, entry);
				}
			}
		} catch (IOException e) {
		}
	}

	/**
	 * Rethrows the given throwable without requiring it to be declared.
	 */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The cast to T is erased, so the checked exception escapes as if unchecked. This method
		// never returns normally.
		throw (T) thrown;
	}
}
