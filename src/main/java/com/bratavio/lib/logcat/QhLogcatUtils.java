/*
 * Collects two kinds of diagnostics into a caller-given file. dumpLogcat runs a one-shot
 * QhLogcatReader dump with the default "*" filter and writes each entry through a listener.
 * dumpTraces reacts only when the ANR trace file's last-modified time differs from the one kept in
 * default SharedPreferences. In that case it scans for the first "Cmd line" line and copies the
 * whole trace only if that line names this app's package; otherwise it deletes the output file.
 * After either branch it stores the new time, so an unchanged trace is not handled twice.
 */
package com.bratavio.lib.logcat;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.bratavio.lib.io.QhFile;
import com.bratavio.lib.io.storage.QhStreamUtils;
import com.bratavio.core.IoUtils2;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;

public class QhLogcatUtils {
	public static final String ANR_FILE_PATH = "/data/anr/traces.txt";
	/**
	 * Preference key under which dumpTraces keeps the trace file's last-modified time from its
	 * last handled run.
	 */
	public static final String ANR_TIME_KEY = "/data/anr/traces/txt:timestamp";

	public static void dumpLogcat(Context context, File outFile) {
		try {
			// Lets the exceptions below be caught although no call here declares them
			if (false) {
				throw (FileNotFoundException) null;
			}
			if (false) {
				throw (QhLogcatReadException) null;
			}
			// The listener below writes into this stream, so it has to be open before dump()
			// starts delivering entries.
			final FileOutputStream outputStream = (FileOutputStream) new QhFile(outFile).getOutputStream(context, false);
			QhLogcatReader logcatReader = new QhLogcatReader();
			logcatReader.register(new IQhLogcatListener() {
				@Override
				public void onNewLog(QhLogcatReader source, QhLogcatEntry entry) {
					try {
						// Each entry becomes one line: its toString() bytes in the default
						// charset, then '\n'. A failed write drops only that entry, and the dump
						// goes on.
						outputStream.write(entry.toString().getBytes());
						outputStream.write('\n');
					} catch (IOException e) {
					}
				}
			});
			try {
				// dump() calls the listener for every parsed entry before it returns, so the
				// stream is closed only after all writes are done.
				logcatReader.dump();
			} finally {
				IoUtils2.closeQuietly(outputStream);
			}
		} catch (FileNotFoundException ignored) {
		} catch (QhLogcatReadException e) {
			// A failed logcat read leaves no partial output behind.
			outFile.delete();
		}
	}

	public static void dumpTraces(Context context, File outFile) {
		File traceFile = new File(ANR_FILE_PATH);

		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);

		long newTime = traceFile.lastModified();
		// Defaults to 0 when nothing is stored; lastModified() also returns 0 for a missing file,
		// so a missing trace with no stored time is skipped.
		long oldTime = prefs.getLong(ANR_TIME_KEY, 0);
		if (newTime != oldTime) {
			// Trace file has changed
			boolean foundStack = false;
			BufferedReader reader = null;
			try {
				String packageName = context.getPackageName();
				reader = new BufferedReader(new InputStreamReader(new FileInputStream(traceFile)));
				String line = reader.readLine();
				while (line != null) {
					// Only the first "Cmd line" line decides ownership; later process blocks in
					// the trace are not examined.
					if (line.contains("Cmd line")) {
						foundStack = line.contains(packageName);
						break;
					}
					line = reader.readLine();
				}
				reader.close();
			} catch (IOException ignore) {
				// Assume stack was not found.
			} finally {
				IoUtils2.closeQuietly(reader);
			}

			if (foundStack) {
				// Copy trace file
				FileOutputStream outputStream = null;
				FileInputStream inputStream = null;
				try {
					outputStream = (FileOutputStream) new QhFile(outFile).getOutputStream(context, false);
					inputStream = new FileInputStream(traceFile);
					QhStreamUtils.copy(inputStream, outputStream);
					inputStream.close();
					outputStream.close();
				} catch (Exception ignored) {
					outFile.delete();
					// Returning here skips storing the new time, so the next call sees the trace
					// as changed and tries the copy again.
					return;
				} finally {
					IoUtils2.closeQuietly(inputStream);
					IoUtils2.closeQuietly(outputStream);
				}
			} else {
				// Delete the output file as the trace does not belong to us
				outFile.delete();
			}

			// Set the new time
			prefs.edit().putLong(ANR_TIME_KEY, newTime).commit();
		}
	}
}
