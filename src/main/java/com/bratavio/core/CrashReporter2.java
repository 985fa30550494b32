/*
 * Installs itself as the process-wide uncaught-exception handler and, on a crash, writes a
 * plain-text report before passing the exception to the handler installed before it.
 * uncaughtException builds the report from the timestamp, app info, device info and the stack
 * trace. For out-of-memory and surface out-of-resources errors it also adds memory figures and a
 * heap dump. writeReport saves the text to the external cache when external storage is mounted,
 * otherwise to the internal cache.
 */
package com.bratavio.core;

import com.bratavio.lib.io.storage.QhStreamUtils;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.SurfaceTexture;
import android.os.Debug;
import android.os.Environment;
import android.view.Surface;

import com.bratavio.lib.io.QhFileException;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;

public class CrashReporter2 implements java.lang.Thread.UncaughtExceptionHandler {

    /**
     * A report is named with this prefix, the crash date as yy_MM_dd and FILE_LOG_EXT, so every
     * crash on the same day uses the same file name.
     */
    public static final String FILE_PREFIX = "crash_";
    private static final String FILE_LOG_EXT = ".txt";
    /**
     * A fixed name, so every heap dump goes to the same path in the external cache directory.
     */
    private static final String FILE_HPROF = "dump.hprof";

    private Context context;
    /**
     * Captured before this instance replaces it, so uncaughtException can still hand the exception
     * to the handler that was active earlier. It is read once, when the constructor runs.
     */
    private Thread.UncaughtExceptionHandler defaultHandler;

    public CrashReporter2(Context context) {
        this.context = context;
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();

        // install this instance as the default handler; the previous one is called after the report
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    /**
     * Fills a Debug.MemoryInfo for the current process and lists its Dalvik, native and other PSS
     * and dirty-page figures, which Android reports in kilobytes.
     */
    private String buildMemoryInfo() {
        final StringBuilder result = new StringBuilder();

        final Debug.MemoryInfo memInfo = new Debug.MemoryInfo();
        Debug.getMemoryInfo(memInfo);

        result.append("Memory Info:\n========");
        result.append("\nDalvik Pss: ");
        result.append(memInfo.dalvikPss);
        result.append("\nDalvik Private Dirty: ");
        result.append(memInfo.dalvikPrivateDirty);
        result.append("\nDalvik Shared Dirty: ");
        result.append(memInfo.dalvikSharedDirty);
        result.append("\nNative Pss: ");
        result.append(memInfo.nativePss);
        result.append("\nNative Private Dirty: ");
        result.append(memInfo.nativePrivateDirty);
        result.append("\nNative Shared Dirty: ");
        result.append(memInfo.nativeSharedDirty);
        result.append("\nOther Pss: ");
        result.append(memInfo.otherPss);
        result.append("\nOther Private Dirty: ");
        result.append(memInfo.otherPrivateDirty);
        result.append("\nOther Shared Dirty: ");
        result.append(memInfo.otherSharedDirty);

        return result.toString();
    }

    /**
     * Reads this package's PackageInfo. If the package manager cannot find it, the whole section
     * becomes an empty string and the rest of the report is still written.
     */
    private String buildAppInfo(Context context) {
        final PackageManager packmanager = context.getPackageManager();

        PackageInfo packInfo;
        try {
            packInfo = packmanager.getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }

        final StringBuilder result = new StringBuilder();
        result.append("Application Info:\n========");
        result.append( "\nVersion Code: ");
        result.append(packInfo.versionCode);
        result.append( "\nVersion Name: ");
        result.append(packInfo.versionName);
        result.append( "\nPackage Name: ");
        result.append(packInfo.packageName);
        result.append( "\nApplication Dir: ");

        // The application directory is the parent of the files directory; when getFilesDir returns
        // null the label is left without a value.
        final File filesDir = context.getFilesDir();
        if (filesDir != null) {
            result.append(context.getFilesDir().getParent());
        }

        return result.toString();
    }

    private String dumpHeap(String filename) {
        final StringBuilder result = new StringBuilder();
        try {
            final File hprof = new File(context.getExternalCacheDir(), filename);
            String hprofPath = hprof.getPath();

            // The path is appended before the dump starts, so the report still names the target
            // file when dumpHprofData fails.
            result.append("HPROF:\n========\n");
            result.append(hprofPath);

            android.os.Debug.dumpHprofData(hprofPath);

            result.append("\nDump complete");
        }
        catch (Exception e) {
            // Any exception is caught and its text recorded with a failure note, so a failed dump
            // never stops the crash report from being written.
            result.append(e.toString());
            result.append("\nDump failed");
        }
        return result.toString();
    }

    /**
     * Builds a new SimpleDateFormat on every call, using the default locale and time zone.
     */
    private static String formatDate(long time, String format) {
        Date date = new Date(time);
        SimpleDateFormat formatter = new SimpleDateFormat(format);
        return formatter.format(date);
    }

    private String buildDeviceInfo() {
        final StringBuilder res = new StringBuilder();

        res.append("Device Info:\n========");

        res.append("\nVersion SDK: ");
        res.append(android.os.Build.VERSION.SDK_INT);

        res.append("\nVersion Release: ");
        res.append(android.os.Build.VERSION.RELEASE);

        res.append("\nVersion Codename: ");
        res.append(android.os.Build.VERSION.CODENAME);

        res.append("\nBoard: ");
        res.append(android.os.Build.BOARD);

        res.append("\nBrand: ");
        res.append(android.os.Build.BRAND);

        res.append("\nCPU ABI: ");
        res.append(android.os.Build.CPU_ABI);

        res.append("\nCPU ABI2: ");
        res.append(android.os.Build.CPU_ABI2);

        res.append("\nDevice: ");
        res.append(android.os.Build.DEVICE);

        res.append("\nDisplay: ");
        res.append(android.os.Build.DISPLAY);

        res.append("\nFinger Print: ");
        res.append(android.os.Build.FINGERPRINT);

        res.append("\nHardware: ");
        res.append(android.os.Build.HARDWARE);

        res.append("\nHost: ");
        res.append(android.os.Build.HOST);

        res.append("\nID: ");
        res.append(android.os.Build.ID);

        res.append("\nManufacturer: ");
        res.append(android.os.Build.MANUFACTURER);

        res.append("\nModel: ");
        res.append(android.os.Build.MODEL);

        res.append("\nProduct: ");
        res.append(android.os.Build.PRODUCT);

        res.append("\nSerial: ");
        res.append(android.os.Build.SERIAL);

        res.append("\nTags: ");
        res.append(android.os.Build.TAGS);

        res.append("\nBuild Time: ");
        res.append(android.os.Build.TIME);

        res.append("\nType: ");
        res.append(android.os.Build.TYPE);

        res.append("\nUser: ");
        res.append(android.os.Build.USER);

        // The two internal-storage figures come from EnginePathProvider and are appended exactly
        // as returned.
        res.append("\nTotal Internal memory: ");
        res.append(EnginePathProvider.getDataPartitionTotalSize());

        res.append("\nAvailable Internal memory: ");
        res.append(EnginePathProvider.getDataPartitionAvailableSize());

        return  res.toString();
    }

    private void writeReport(String fileName, String text) {
        // Every IOException is swallowed, so writing the report never throws out of the crash
        // handler before the previous handler runs.
        try {
            File file;
            // The external cache is used only while external storage is mounted; otherwise the
            // internal cache directory holds the report.
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                file = new File(context.getExternalCacheDir(), fileName);
            } else {
                file = new File(context.getCacheDir(), fileName);
            }
            InputStream reportStream = new ByteArrayInputStream(text.getBytes());
            OutputStream outputStream;
            
            try {
                // If NewsFile cannot supply a stream, the method returns at once and no report is
                // written.
                outputStream = (FileOutputStream) new NewsFile(file).getOutputStream(context, true);
            } catch (QhFileException e) {
                return;
            }
            try {
                QhStreamUtils.copy(reportStream, outputStream);
            } finally {
                // Closing in finally releases the file even when the copy throws; that IOException
                // then falls to the outer catch.
                outputStream.close();
            }

            reportStream.close();
        } catch (IOException e) {
            //nop
        }
    }

    @Override
    public void uncaughtException(Thread thread, Throwable e) {
        final long dateNow = System.currentTimeMillis();
        String fileNamePrefix = FILE_PREFIX + formatDate(dateNow, "yy_MM_dd");

        final StringBuilder report = new StringBuilder();
        report.append("****************\n");
        report.append("Error report collected: ");
        report.append(new Date(dateNow));
        report.append("\n\n");
        report.append(buildAppInfo(context));
        report.append("\n\n");
        report.append(buildDeviceInfo());
        report.append("\n\n");
        report.append("Stack:\n========\n");

        // printStackTrace into a StringWriter turns the trace, including its chain of causes, into
        // text for the report.
        final StringWriter result = new StringWriter();
        final PrintWriter printWriter = new PrintWriter(result);
        e.printStackTrace(printWriter);
        printWriter.close();

        report.append(result.toString());
        report.append("\n\n");

        // Memory figures and a heap dump are gathered only for the throwables isOutOfMemory
        // accepts.
        if (isOutOfMemory(e)) {
            report.append(buildMemoryInfo());
            report.append("\n\n");
            report.append(dumpHeap(FILE_HPROF));
            report.append("\n\n");
        }
        report.append("\nEnd of report\n****************\n");
        report.append("\n\n");

        writeReport(fileNamePrefix + FILE_LOG_EXT, report.toString());
        // The previous handler runs last, after the report is on disk; a handler that ends the
        // process would otherwise cut the write short.
        defaultHandler.uncaughtException(thread, e);
    }

    /**
     * Checks only the thrown object itself, not its causes, so an OutOfMemoryError wrapped inside
     * another exception does not add the memory section.
     */
    private boolean isOutOfMemory(Throwable e) {
        if (e instanceof OutOfMemoryError) {
            return true;
        }
        if (e instanceof Surface.OutOfResourcesException) {
            return true;
        }
        if (e instanceof SurfaceTexture.OutOfResourcesException) {
            return true;
        }
        return false;
    }
}
