/*
 * Installs itself as the process-wide default uncaught exception handler and, when a thread dies
 * from an uncaught throwable, writes a plain-text report before handing the throwable to the
 * handler that was installed before it. Application info is gathered once in the constructor.
 * Device info, the stack trace and, for memory-type errors, memory figures and a heap dump are
 * gathered at crash time. uncaughtException assembles everything in one StringBuilder, saveAsFile
 * writes it to a cache directory chosen at that moment, and only then is the previous handler
 * called.
 */
package com.bratavio.lib.errorlogger;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.SurfaceTexture;
import android.os.Build;
import android.os.Debug;
import android.os.Environment;
import android.view.Surface;

import com.bratavio.lib.io.QhFile;
import com.bratavio.lib.io.QhFileException;
import com.bratavio.lib.io.storage.QhStorageUtils;
import com.bratavio.lib.io.storage.QhStreamUtils;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * <p>
 * Used to save stack & other information to a file inorder to aid in debugging the issue. The file is
 * written to the external cache directory when external storage is mounted, otherwise to the internal
 * cache directory.
 * </p>
 * 
 */
public class QhErrorReporter implements Thread.UncaughtExceptionHandler
{
	private static final String FILE_LOG_EXT = ".txt";
	private static final String FILE_HPROF = "dump.hprof";
	/**
	 * Report files are named this prefix, a yy_MM_dd date from formatDate and FILE_LOG_EXT.
	 */
	public static final String FILE_PREFIX = "crash_";
	/**
	 * Whatever default handler existed when this instance was constructed; every crash is
	 * forwarded to it after the report is written.
	 */
	private Thread.UncaughtExceptionHandler previousHandler;
	/**
	 * Built once by the constructor so the crash path does no package lookup; it is an empty
	 * string when that lookup fails.
	 */
	private String applicationInfo;
	private Context context;
	/**
	 * Both cache directories are captured at construction; saveAsFile picks one per crash from the
	 * external storage state, while dumpHprof always uses externalDir.
	 */
	private File internalDir;
	private File externalDir;

	/**
	 * <p>
	 * Sets the default exception handler and saves the previous handler. <br>
	 * IMPORTANT : Please call this only once for each session. <br>
	 * </p>
	 * 
	 * @param context
	 */
	public QhErrorReporter(Context context)
	{
		this.context = context;
		// A second instance would capture the first as its previous handler, so each crash would
		// then write two reports.
		previousHandler = Thread.getDefaultUncaughtExceptionHandler();
		applicationInfo = getApplicationInfo(context);
		internalDir = context.getCacheDir();
		externalDir = context.getExternalCacheDir();
		// Set the handler
		Thread.setDefaultUncaughtExceptionHandler(this);
	}

	private String getApplicationInfo(Context context)
	{
		String info = "";
		PackageInfo packageInfo;
		try
		{
			// Flag 0 asks for no optional package data; only the version and name fields are read
			// below.
			packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
		}
		catch (PackageManager.NameNotFoundException e)
		{
			// With no package info the report's application section is simply blank.
			return info;
		}
		StringBuilder builder = new StringBuilder();
		builder.append("Application Info:\n========");
		builder.append("\nVersion Code: ").append(packageInfo.versionCode);
		builder.append("\nVersion Name: ").append(packageInfo.versionName);
		builder.append("\nPackage Name: ").append(packageInfo.packageName);
		builder.append("\nApplication Dir: ");
		if (null != context && null != context.getFilesDir())
		{
			builder.append(context.getFilesDir().getParent());
		}
		info = builder.toString();
		return info;
	}

	private String getDeviceInfo()
	{
		StringBuilder builder = new StringBuilder();
		builder.append("Device Info:\n========");
		builder.append("\nVersion SDK: ").append(Build.VERSION.SDK_INT);
		builder.append("\nVersion Release: ").append(Build.VERSION.RELEASE);
		builder.append("\nVersion Codename: ").append(Build.VERSION.CODENAME);
		builder.append("\nBoard: ").append(Build.BOARD);
		builder.append("\nBrand: ").append(Build.BRAND);
		builder.append("\nCPU ABI: ").append(Build.CPU_ABI);
		builder.append("\nCPU ABI2: ").append(Build.CPU_ABI2);
		builder.append("\nDevice: ").append(Build.DEVICE);
		builder.append("\nDisplay: ").append(Build.DISPLAY);
		builder.append("\nFinger Print: ").append(Build.FINGERPRINT);
		builder.append("\nHardware: ").append(Build.HARDWARE);
		builder.append("\nHost: ").append(Build.HOST);
		builder.append("\nID: ").append(Build.ID);
		builder.append("\nManufacturer: ").append(Build.MANUFACTURER);
		builder.append("\nModel: ").append(Build.MODEL);
		builder.append("\nProduct: ").append(Build.PRODUCT);
		builder.append("\nSerial: ").append(Build.SERIAL);
		builder.append("\nTags: ").append(Build.TAGS);
		builder.append("\nBuild Time: ").append(Build.TIME);
		builder.append("\nType: ").append(Build.TYPE);
		builder.append("\nUser: ").append(Build.USER);
		builder.append("\nTotal Internal memory: ").append(QhStorageUtils.getTotalInternalMemorySize());
		builder.append("\nAvailable Internal memory: ").append(QhStorageUtils.getAvailableInternalMemorySize());
		return builder.toString();
	}

	private String getMemoryInfo()
	{
		Debug.MemoryInfo memoryInfo = new Debug.MemoryInfo();
		// Fills the passed object for the current process; the Pss and dirty figures are in
		// kilobytes.
		Debug.getMemoryInfo(memoryInfo);

		StringBuilder builder = new StringBuilder();
		builder.append("Memory Info:\n========");
		builder.append("\nDalvik Pss: ").append(memoryInfo.dalvikPss);
		builder.append("\nDalvik Private Dirty: ").append(memoryInfo.dalvikPrivateDirty);
		builder.append("\nDalvik Shared Dirty: ").append(memoryInfo.dalvikSharedDirty);
		builder.append("\nNative Pss: ").append(memoryInfo.nativePss);
		builder.append("\nNative Private Dirty: ").append(memoryInfo.nativePrivateDirty);
		builder.append("\nNative Shared Dirty: ").append(memoryInfo.nativeSharedDirty);
		builder.append("\nOther Pss: ").append(memoryInfo.otherPss);
		builder.append("\nOther Private Dirty: ").append(memoryInfo.otherPrivateDirty);
		builder.append("\nOther Shared Dirty: ").append(memoryInfo.otherSharedDirty);

		return builder.toString();
	}

	private String dumpHprof(String hprofFileName)
	{
		StringBuilder builder = new StringBuilder();
		try
		{
			// The dump goes to the external cache directory whatever the storage state, unlike the
			// text report.
			String hprofPath = new File(externalDir, hprofFileName).getPath();
			builder.append("HPROF:\n========\n").append(hprofPath);
			Debug.dumpHprofData(hprofPath);
			builder.append("\nDump complete");
		}
		catch (Exception exception)
		{
			// Any failure, including an I/O error, becomes text in the report instead of
			// propagating, so the report is still saved.
			builder.append(exception.toString());
			builder.append("\nDump failed");
		}
		return builder.toString();
	}

	@Override
	public void uncaughtException(Thread t, Throwable e)
	{
		long currentTime = System.currentTimeMillis();
		// The name carries only the day, so several crashes on one day target the same file name.
		String fileName = FILE_PREFIX + formatDate(currentTime, "yy_MM_dd");
		StringBuilder builder = new StringBuilder();
		builder.append("****************\n");
		builder.append("Error report collected: ").append(new Date(currentTime)).append("\n\n");
		builder.append(applicationInfo).append("\n\n");
		builder.append(getDeviceInfo()).append("\n\n");
		builder.append("Stack:\n========\n");
		final StringWriter result = new StringWriter();
		final PrintWriter printWriter = new PrintWriter(result);
		e.printStackTrace(printWriter);
		// Closing flushes the PrintWriter into the StringWriter before its text is read.
		printWriter.close();
		builder.append(result.toString()).append("\n\n");

		// Memory figures and the heap dump are added only for memory-type errors.
		if (isMemoryError(e))
		{
			builder.append(getMemoryInfo()).append("\n\n");
			builder.append(dumpHprof(FILE_HPROF)).append("\n\n");
		}

		builder.append("\nEnd of report\n").append("****************\n").append("\n\n");
		saveAsFile(fileName + FILE_LOG_EXT, builder.toString());
		// Delegation comes last so the report is on disk before the previous handler runs, which
		// may end the process.
		previousHandler.uncaughtException(t, e);
	}

	private boolean isMemoryError(Throwable e)
	{
		// The SDK check is evaluated first, so the SurfaceTexture exception type is only tested on
		// Honeycomb or later.
		return (e instanceof OutOfMemoryError) || (e instanceof Surface.OutOfResourcesException) ||
				((Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) && (e instanceof SurfaceTexture.OutOfResourcesException));
	}

	/**
	 * errorContent is the file name and info is the report text.
	 */
	private void saveAsFile(String errorContent, String info)
	{
		try
		{
			File file = null;
			String state = Environment.getExternalStorageState();
			// Checked at crash time, so a card removed after construction sends the report to the
			// internal cache.
			if (state.equals(Environment.MEDIA_MOUNTED))
			{
				file = new File(externalDir, errorContent);
			}
			else
			{
				file = new File(internalDir, errorContent);
			}
			// The report is converted with the platform default charset.
			ByteArrayInputStream in = new ByteArrayInputStream(info.getBytes());
			FileOutputStream out = null;
			try
			{
				QhFile qhFile = new QhFile(file);
				out = (FileOutputStream) qhFile.getOutputStream(context, true);
			}
			catch (QhFileException e)
			{
				// If no output stream can be opened the report is dropped silently, so
				// uncaughtException still reaches the previous handler.
				return;
			}
			try
			{
				// copy reads the in-memory bytes in chunks up to its buffer limit and closes both
				// streams itself.
				QhStreamUtils.copy(in, out);
			}
			finally
			{
				out.close();
			}
			in.close();
		}
		catch (IOException e)
		{
		}
	}

	private static final String formatDate(long date, String format)
	{
		Date dateToStr = new Date(date);
		// Uses the default locale and is built per call, so no formatter instance is shared
		// between crashing threads.
		SimpleDateFormat formatter = new SimpleDateFormat(format);
		return formatter.format(dateToStr);
	}
}
