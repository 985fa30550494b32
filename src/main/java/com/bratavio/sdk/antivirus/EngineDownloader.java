/*
 * Sets up the antivirus engine's files on disk. Asset directories ("engine", "fdn", "fp" and one
 * CPU-specific library directory) are copied into paths supplied by AntivirusController. Native
 * libraries go beside them, either unpacked from a matching file in the app's install directory or
 * copied as .so files from the native library directory. copyEngineFiles drives the whole sequence
 * and picks the library directory by probing ABIs through loadLib, which copies a directory and
 * then loads a test library from it. Progress is kept in the "PrefAntivirusSDK" preferences as a
 * copied flag, the chosen library directory and the last copied CPU type.
 */
package com.bratavio.sdk.antivirus;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.AssetManager;
import android.os.Build;

import com.bratavio.lib.io.QhFileException;
import com.bratavio.core.EnginePathProvider;
import com.bratavio.core.Logger2;
import com.bratavio.core.NewsFile;
import com.bratavio.core.PreferenceStore;
import com.bratavio.core.StringUtils;

import java.io.BufferedInputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Has only static methods and constants, so every state that lasts across calls lives in
 * preferences.
 */
public class EngineDownloader {
    private static final String LOG_TAG = "EngineDownloader: ";
    /**
     * Base name of the probe library; loadLib builds the file name "libtestarch.so" from it.
     */
    private static final String TEMP_LOAD_FILE = "testarch";
    /**
     * resolveLocaleAsset puts this in front of the language code, giving for example "locale-de".
     */
    private static final String _LOCALE_DIR_PREFIX = "locale-";
    /**
     * ABI_* names are matched by prefix in mapAbiToLibDir, and LIBRARY_* names are asset directory
     * names.
     */
    private static final String ABI_ARM64_V8A = "arm64-v8a";
    private static final String ABI_ARM_64 = "armeabi_64";
    private static final String ABI_ARMV7A_64 = "armeabi-v7a_64";
    private static final String ABI_MIPS_64 = "mips_64";
    private static final String ABI_X86_64 = "x86_64";
    private static final String LIBRARY_ARM64_V8A = "libs_arm64-v8a";
    private static final String LIBRARY_ARM_64 = "libs_arm_64";
    private static final String LIBRARY_ARMV7A = "libs_armv7a";
    private static final String LIBRARY_ARMV7A_64 = "libs_armv7a_64";
    private static final String LIBRARY_MIPS_64 = "libs_mips_64";
    private static final String LIBRARY_X86_64 = "libs_x86_64";
    private static final String ABI_ARM = "armeabi";
    private static final String ABI_ARMV7A = "armeabi-v7a";
    private static final String ABI_X86 = "x86";
    private static final String ABI_MIPS = "mips";
    private static final String LIBRARY_X86 = "libs_x86";
    private static final String LIBRARY_ARM = "libs_arm";
    private static final String LIBRARY_MIPS = "libs_mips";
    /**
     * Same value as LIBRARY_ARM; used when no ABI prefix matches and when no probe succeeds.
     */
    private static final String LIBRARY_DEFAULT = "libs_arm";
    /*
     * Copies engine files if they are changed. If the supported CPU type is changed, it copies engine files from assets.
     * Copies fdn and fp files every time as they are independent of CPU type.
     */
    static void copyEngineFiles(Context context, boolean force) {
        // This check comes before force is read, so force has no effect once the flag is true.
        if (areEnginesCopied(context)) {
            if (Logger2.loggingEnabled)
                Logger2.logMessage("AntivirusSDK", 5, LOG_TAG + "copyEngineFiles() isEngineCopied");
            return;
        }

        String EnginesPath = AntivirusController.getEnginePath();
        String tmpPath =  AntivirusController.getTempPath();

        // Failures to create directories are only logged; copying still goes on, and any failure
        // it causes shows up as an IOException in the next block.
        try {
            new NewsFile(EnginesPath).mkdirs(context);
            new NewsFile(tmpPath).mkdirs(context);
            new NewsFile(EnginePathProvider.getInternalFilesRoot(context) + File.separator + "fdn").mkdirs(context);
            new NewsFile(EnginePathProvider.getInternalFilesRoot(context) + File.separator + "fp").mkdirs(context);
        } catch (Exception e) {
            if (Logger2.loggingEnabled)
                Logger2.logWithThrowable("AntivirusSDK", 5, LOG_TAG + " EngineDownloader 1 copyEngineFiles()", e);
        }

        try {
            if (Logger2.loggingEnabled)
                Logger2.logMessage("AntivirusSDK", 5, LOG_TAG + " path engine = " + EnginesPath);
            // This first pass copies the common assets before any ABI is known. An IOException
            // from any copy skips everything after it and lands in the catch at the end of the
            // method.
            copyAssetDir(context,"engine", EnginesPath);
            copyAssetDir(context,"fdn", AntivirusController.getFdnPath());
            copyAssetDir(context,"fp", AntivirusController.getFpPath());

            if (Logger2.loggingEnabled)
                Logger2.logMessage("AntivirusSDK", 5, LOG_TAG + "copyEngineFiles() :getArchitectureApk");
            String NativeLibPath = context.getApplicationInfo().nativeLibraryDir;
            if (Logger2.loggingEnabled)
                Logger2.logMessage("AntivirusSDK", 5, LOG_TAG + "copyEngineFiles()  NativeLibPath=" + NativeLibPath);
            String libFolderPath = "";

            // Keeps the last path segment; for example "/data/app/pkg-1/lib/arm64" gives "arm64".
            if (NativeLibPath.contains("/")) {
                String[] bits = NativeLibPath.split("/");
                libFolderPath = bits[bits.length - 1];
                if (Logger2.loggingEnabled)
                    Logger2.logMessage("AntivirusSDK", 5, LOG_TAG + "copyEngineFiles()  libFolderPath=" + libFolderPath);
            }
            String PublicDirPath = "";

            String PublicSourceDir = context.getApplicationInfo().publicSourceDir;
            // For example "/data/app/pkg-1/base.apk" gives "/data/app/pkg-1". Without "/base.apk"
            // the path stays "", whose File does not exist, so the directory scan below is
            // skipped.
            if (PublicSourceDir.contains("/base.apk")) {

                PublicDirPath = PublicSourceDir.substring(0, PublicSourceDir.indexOf("/base.apk"));
                if (Logger2.loggingEnabled)
                    Logger2.logMessage("AntivirusSDK", 5, LOG_TAG + "copyEngineFiles()  PublicDirPath=" + PublicDirPath);
            } else {
                if (Logger2.loggingEnabled)
                    Logger2.logMessage("AntivirusSDK", 5, LOG_TAG + "copyEngineFiles()  PublicDirPath= no /base.apk");
            }


            File publicDir = new File(PublicDirPath);
            boolean publicFileExists = false;
            if (publicDir.exists()) {
                if (Logger2.loggingEnabled)
                    Logger2.logMessage("AntivirusSDK", 5, LOG_TAG + "Dir Status" + publicDir.exists());
                try {
                    // The first file whose name contains the library segment is unpacked into the
                    // engine path, and the scan stops there. Any exception during listing or
                    // unpacking is only printed.
                    String[] list = new String[publicDir.listFiles().length];

                    int i = 0;
                    for (File file : publicDir.listFiles()) {
                        list[i] = file.getName();
                        if (Logger2.loggingEnabled)
                            Logger2.logMessage("AntivirusSDK", 5, LOG_TAG + "copyEngineFiles() Files:=" + list[i]);
                        if (list[i].contains(libFolderPath)) {
                            String fileNamePath = file.getAbsolutePath();
                            if(Logger2.loggingEnabled)
                                Logger2.logMessage("AntivirusSDK", 5, LOG_TAG + "copyEngineFiles()  Extraction File Path=" + fileNamePath);
                            publicFileExists = true;
                            unpackZip(fileNamePath);
                            break;
                        }
                        i++;
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
            // Falls back to copying .so files from nativeLibraryDir when no matching file was
            // found.
            if (!publicFileExists) {
                copyNativeLibs(context);
            }

            // Two preferences are in play: the chosen library directory (stored engine lib) and
            // the directory whose assets were last copied (stored CPU type).
            String cpuType = getStoredEngineLib(context);
            if (Logger2.loggingEnabled)
                Logger2.logMessage("AntivirusSDK", 1, LOG_TAG + "copyEngineFiles() : Stored supported CPU type : " + cpuType);
            // A stored library dir is reused as is. Probing with `loadLib` only happens on the
            // first run or when forced.
            if (StringUtils.isEmpty(cpuType) || force) {
                // getSupportedEngineLib starts from LIBRARY_DEFAULT, so a probe always produces a
                // value to store, even when no load succeeds.
                cpuType = getSupportedEngineLib(context);
                if (Logger2.loggingEnabled)
                    Logger2.logMessage("AntivirusSDK", 1, LOG_TAG + "copyEngineFiles() : Current supported CPU type : " + cpuType);
                storeEngineLib(context, cpuType);
            }

            // In the null case the method only logs, so the copied flag stays false.
            if (cpuType != null) {
                String previousCpuType = getStoredCpuType(context);

                if (Logger2.loggingEnabled)
                    Logger2.logMessage("AntivirusSDK", 1, LOG_TAG + "copyEngineFiles() : Previously supported engine : " + previousCpuType);

                if (previousCpuType != null) {
                    // Returning here skips the copy and leaves the copied flag as it was, so the
                    // next call runs the whole sequence again.
                    if (previousCpuType.equals(cpuType)) {
                        if (Logger2.loggingEnabled)
                            Logger2.logMessage("AntivirusSDK", 1, LOG_TAG + "copyEngineFiles() : Previous & Current CPU type are same");
                        return;
                    } else {
                        if (Logger2.loggingEnabled)
                            Logger2.logMessage("AntivirusSDK", 1, LOG_TAG + "copyEngineFiles() : Previous & Current CPU type are different");
                        setEnginesCopied(context, false);
                    }
                }

                // The CPU-specific assets are copied into the engine path, then fdn and fp again.
                // The flag and CPU type are recorded only after all three copies finish without an
                // IOException.
                copyAssetDir(context, cpuType, EnginesPath);
                copyAssetDir(context, "fdn", AntivirusController.getFdnPath());
                copyAssetDir(context, "fp", AntivirusController.getFpPath());
                setEnginesCopied(context, true);
                storeCpuType(context, cpuType);

            } else {
                if (Logger2.loggingEnabled)
                    Logger2.logMessage("AntivirusSDK", 1, LOG_TAG + "copyEngineFiles() : CPU type is null");
            }
        } catch (IOException e) {

            if (Logger2.loggingEnabled)
                Logger2.logWithThrowable("AntivirusSDK", 5, LOG_TAG + "copyEngineFiles() 2 exception", e);
        }
    }
    /**
     * Extracts every entry of the zip at path into the engine path. Returns false on an
     * IOException and true otherwise.
     */
    private static boolean unpackZip(String path) {
        // Entry names are appended to this string directly, with no separator added.
        String _destination = AntivirusController.getEnginePath();
        InputStream is;
        ZipInputStream zis = null;

        try {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("AntivirusSDK", 5, "unpackZip() Destination path=" + _destination);
                Logger2.logMessage("AntivirusSDK", 5, "unpackZip() zipname=" + path);
            }

            String fileName;
            FileInputStream fis = new FileInputStream(path);
            is = new BufferedInputStream(fis);

            zis = new ZipInputStream(is);
            ZipEntry ze;

            while ((ze = zis.getNextEntry()) != null) {
                byte[] buffer = new byte[4096];
                fileName = ze.getName();
                if (Logger2.loggingEnabled)
                    Logger2.logMessage("AntivirusSDK", 5, "unpackZip() Extracted Files" + fileName);
                // Entries are flattened into the destination directory by their last path segment
                String updatedpath;
                if (fileName.contains("/")) {
                    String[] names = fileName.split("/");
                    // For example "lib/arm64-v8a/libfoo.so" becomes the destination plus
                    // "libfoo.so". Entries with the same last segment overwrite each other, and
                    // the last one wins.
                    updatedpath = _destination + names[names.length - 1];
                    if (Logger2.loggingEnabled)
                        Logger2.logMessage("AntivirusSDK", 5, "5unpackZip  updatedpath=" + updatedpath);
                } else {
                    updatedpath = _destination + fileName;
                }
                // An existing file of the same name is truncated and overwritten.
                FileOutputStream fout = new FileOutputStream(updatedpath);
                int count;

                try {
                    while ((count = zis.read(buffer)) != -1) {

                        fout.write(buffer, 0, count);
                    }
                } finally {
                    fout.close();
                }

                zis.closeEntry();
            }

            // The finally block closes the stream a second time through closeQuietly, which
            // swallows any IOException.
            zis.close();
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            closeQuietly(zis);
        }

        return true;
    }
    /**
     * Order matters because matching is by prefix: "armeabi-v7a_64" and "armeabi_64" must be
     * tested before "armeabi-v7a" and "armeabi", and "x86_64" before "x86". For example
     * "arm64-v8a" gives "libs_arm64-v8a", while an unlisted ABI such as "riscv64" falls through to
     * "libs_arm".
     */
    private static String mapAbiToLibDir(String abi) {
        if (abi.startsWith(ABI_ARMV7A_64))
            return LIBRARY_ARMV7A_64;
        if (abi.startsWith(ABI_ARM_64))
            return LIBRARY_ARM_64;
        if (abi.startsWith(ABI_MIPS_64))
            return LIBRARY_MIPS_64;
        if (abi.startsWith(ABI_X86_64))
            return LIBRARY_X86_64;
        if (abi.startsWith(ABI_ARM64_V8A))
            return LIBRARY_ARM64_V8A;
        if (abi.startsWith(ABI_ARMV7A))
            return LIBRARY_ARMV7A;
        if (abi.startsWith(ABI_ARM))
            return LIBRARY_ARM;
        if (abi.startsWith(ABI_MIPS))
            return LIBRARY_MIPS;
        if (abi.startsWith(ABI_X86))
            return LIBRARY_X86;
        return LIBRARY_DEFAULT;
    }

    /**
     * Walks Build.SUPPORTED_ABIS in the device's order and returns the first mapped directory
     * whose probe loads. Each probe copies its directory into the engine path, so files from
     * failed probes stay there and may be overwritten by later ones.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private static String getSupportedEngineLib(Context context) {
        String returnAPI = LIBRARY_DEFAULT;
        if (Logger2.loggingEnabled)
            Logger2.logMessage("AntivirusSDK", 1, LOG_TAG + "getSupportedEngineLib()");
        String supportedABIs[] = Build.SUPPORTED_ABIS;
        if (supportedABIs != null && supportedABIs.length > 0) {
            for (String abi : supportedABIs) {
                String dir = mapAbiToLibDir(abi);
                if (loadLib(context, dir)) {
                    returnAPI = dir;
                    break;
                }
            }
        }else {
            // With no SUPPORTED_ABIS entries, only the single Build.CPU_ABI is tried, and
            // LIBRARY_DEFAULT is returned if that probe fails.
            String dir = mapAbiToLibDir(Build.CPU_ABI);
            if (loadLib(context, dir)) {
                returnAPI = dir;
              }
        }
        return returnAPI;
    }
    /**
     * Copies one file byte for byte through NewsFile streams. QhFileException is turned into
     * IOException, but the outer catch prints every exception, so no failure reaches the caller.
     */
    private static void copyBinaryFile(Context context, String oldFileName,  String newFileName) {
        InputStream inStream = null;
        OutputStream outStream = null;


        if (Logger2.loggingEnabled) {
            Logger2.logMessage("AntivirusSDK", 5, LOG_TAG + "copyBinaryFile() ");
            Logger2.logMessage("AntivirusSDK", 5, LOG_TAG + "copyBinaryFile  oldFileName : QHSDK :" + oldFileName);
            Logger2.logMessage("AntivirusSDK", 5, LOG_TAG + "copyBinaryFile  newFileName :QHSDK :" + newFileName);
        }


        try {
            try {
                inStream = new NewsFile(oldFileName).getInputStream();
                outStream = new NewsFile(newFileName).getOutputStream(context, false);

                byte[] buffer = new byte[4096];
                int length;

                while ((length = inStream.read(buffer)) != -1) {
                    outStream.write(buffer, 0, length);
                }

                // The streams are closed here on success and again in finally; closeQuietly
                // ignores a second close.
                inStream.close();
                outStream.close();
            } catch (QhFileException e) {
                throw new IOException(e.getMessage());
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            closeQuietly(inStream);
            closeQuietly(outStream);
        }
    }

    /**
     * Holds the library directory chosen by probing, which copyEngineFiles reuses until a forced
     * run.
     */
    private static void storeEngineLib(Context context, String libName) {
        PreferenceStore.putString2(context, "PrefAntivirusSDK", "PREF_LIBRARY_ENGINE_FILES", libName);
    }

    /**
     * Returns null when nothing has been stored yet.
     */
    private static String getStoredEngineLib(Context context) {
        return PreferenceStore.getString3(context, "PrefAntivirusSDK", "PREF_LIBRARY_ENGINE_FILES", null);
    }

    /**
     * Holds the library directory whose assets were last fully copied; it is compared with the
     * chosen directory to decide whether to copy again.
     */
    private static void storeCpuType(Context context, String type) {
        PreferenceStore.putString2(context, "PrefAntivirusSDK", "PREF_CPU_TYPE_ENGINE_FILES", type);
    }

    private static String getStoredCpuType(Context context) {
        return PreferenceStore.getString3(context, "PrefAntivirusSDK", "PREF_CPU_TYPE_ENGINE_FILES", null);

    }

    /**
     * Copies each name listed directly under asset path oldPath to the same name under srNewPath,
     * one level only. list() failures and copy failures reach the caller as IOException.
     */
    private static void copyAssetDir(Context context, String oldPath, String srNewPath) throws IOException {
        AssetManager assetManager = context.getAssets();
        if (Logger2.loggingEnabled)
            Logger2.logMessage("AntivirusSDK", 5, LOG_TAG + "copyNReplaceAllNewFiles() ");
        // AssetManager.list returns the entry names, which are joined onto both paths below.
        String[] list6 = assetManager.list(oldPath);
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("AntivirusSDK", 5, LOG_TAG + "copyNReplaceAllNewFiles :oldFilepath : QHSDK :  " + oldPath);
            Logger2.logMessage("AntivirusSDK", 5, LOG_TAG + "copyNReplaceAllNewFiles :newFilePath : QHSDK :  " + srNewPath);
        }

        for (String aList6 : list6) {
            String newFileName = NewsFile.joinPath(srNewPath , aList6);
            String oldFileName = NewsFile.joinPath(oldPath, aList6);
            copyAssetFile(context, oldFileName, newFileName);
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("AntivirusSDK", 5, LOG_TAG + "copyNReplaceAllNewFiles()oldFileName =  " + oldFileName);
                Logger2.logMessage("AntivirusSDK", 5, LOG_TAG + "copyNReplaceAllNewFiles() newFileName=  " + newFileName);
            }
        }
    }

    private static void copyAssetFile(Context context, String oldFileName, String newFileName) throws IOException {
        InputStream inStream;
        OutputStream outStream = null;

        // The asset is opened before the try, so a missing asset throws IOException with nothing
        // yet to close. The locale-specific variant is used when it exists.
        inStream = context.getAssets().open(resolveLocaleAsset(context, oldFileName), AssetManager.ACCESS_BUFFER);

        try {
            outStream = new NewsFile(newFileName).getOutputStream(context, false);

            byte[] buffer = new byte[4096];
            int length;

            while ((length = inStream.read(buffer)) != -1) {
                outStream.write(buffer, 0, length);
            }

            inStream.close();
            outStream.close();
        } catch (QhFileException e) {
            // Turned into IOException so callers of copyAssetDir deal with a single exception
            // type.
            throw new IOException(e.getMessage());
        } finally {
            closeQuietly(inStream);
            closeQuietly(outStream);
        }
    }

    /**
     * Null-tolerant close that discards IOException, used in finally blocks after streams may
     * already be closed.
     */
    private static void closeQuietly(Closeable c) {
        if (c == null)
            return;
        try {
            c.close();
        } catch (IOException ignored) {
        }
    }

    // Prefers a locale-specific copy of the asset when one exists
    private static String resolveLocaleAsset(Context context, String fileName) {
        String locale;
        String fullName;
        String resolvedName = null;
        // For example language "fr" and file "fp/a.dat" give "locale-fr/fp/a.dat".
        locale = _LOCALE_DIR_PREFIX + context.getResources().getConfiguration().locale.getLanguage();
        fullName = new File(locale, fileName).getPath();
        try {
            // Opening and closing at once serves only as an existence test; any IOException means
            // the plain name is used.
            context.getAssets().open(fullName).close();
            resolvedName = fullName;
        } catch (IOException fullFileNotFound) {
            resolvedName = fileName;
        }

        return resolvedName;
    }

    /**
     * Gate for `copyEngineFiles`: true means the last full copy finished and later calls return
     * at once.
     */
    private static void setEnginesCopied(Context context, boolean enginesCopied) {
        PreferenceStore.putBoolean2(context, "PrefAntivirusSDK", "PREF_ENGINE_FILES_COPIED", enginesCopied);
    }

    /**
     * Defaults to false, so the first run on a device performs the full copy.
     */
    private static boolean areEnginesCopied(Context context) {
        return PreferenceStore.getBooleanValue(context, "PrefAntivirusSDK", "PREF_ENGINE_FILES_COPIED", false);
    }

    /**
     * Copies the asset dir `dir` into the engine path, then loads the copied "libtestarch.so" from
     * there through `System.load`. Returns true only if both succeed. Link errors and other
     * exceptions just yield false.
     */
    private static boolean loadLib(Context context, String dir) {
        boolean returnAPI = false;
        if (Logger2.loggingEnabled)
            Logger2.logMessage("AntivirusSDK", 1, LOG_TAG + "loadLib() : " + dir);
        try {
            String    tempAbiPath = AntivirusController.getEnginePath();

            // The copied files stay in the engine path even when loading fails.
            new NewsFile(tempAbiPath).mkdirs(context);
            copyAssetDir(context,dir,tempAbiPath);

            if (Logger2.loggingEnabled)
                Logger2.logMessage("AntivirusSDK", 5, LOG_TAG + "loadLib() : filename =" + tempAbiPath + TEMP_LOAD_FILE);

            // On success the library stays loaded in the process, and the probe counts as passed.
            System.load(NewsFile.joinPath(tempAbiPath, "lib" + TEMP_LOAD_FILE + ".so"));

            returnAPI = true;

        } catch (UnsatisfiedLinkError ex) {
            if (Logger2.loggingEnabled)
                Logger2.logWithThrowable("AntivirusSDK", 5, LOG_TAG + "loadLib() : Error while loading engine file : testarch",ex);
        } catch (Exception ex) {
            if (Logger2.loggingEnabled)
                Logger2.logWithThrowable("AntivirusSDK", 5, LOG_TAG + "loadLib() : Error while loading engine file ",ex);
        }
        return returnAPI;
    }
    /**
     * Copies .so files from nativeLibraryDir into the engine path. Returns true only if at least
     * one was copied and the loop was not stopped. With ["libA.so", "x.txt", "libB.so"], libA.so
     * is copied and the method returns false without reaching libB.so. copyEngineFiles ignores the
     * result.
     */
    private static boolean copyNativeLibs (Context context) {
        boolean returnAPI = false;
        String libArch = AntivirusController.getEnginePath();
        String NativeLibPath = context.getApplicationInfo().nativeLibraryDir;
        if (Logger2.loggingEnabled)
            Logger2.logMessage("AntivirusSDK", 5, LOG_TAG + "copyEngineFiles()  NativeLibPath=" + NativeLibPath);
        File dir = new File(NativeLibPath);

        if(dir.exists()) {
            try {

                String[] list = new String[dir.listFiles().length];

                int i = 0;
                for (File file : dir.listFiles()) {
                    list[i] = file.getName();
                    // contains(".so") also matches names where ".so" is not the end, such as
                    // "libfoo.so.1".
                    if (list[i].contains(".so")) {

                        returnAPI = true;
                        String newFileName = NewsFile.joinPath(libArch, list[i]);
                        String oldFileName = NewsFile.joinPath(NativeLibPath, list[i]);
                            copyBinaryFile(context, oldFileName, newFileName);
                        if (Logger2.loggingEnabled)
                            Logger2.logMessage("AntivirusSDK", 5, LOG_TAG + "copyNReplaceAllArch  list[i]=" + list[i].toString());

                    }else {
                        return false;// stop as soon as a file is not a shared library
                    }
                    i++;
                }
            } catch (Exception ex) {
                // Exceptions are only printed, and returnAPI keeps whatever value it had at that
                // point.
                ex.printStackTrace();
            }
        }

        return returnAPI;
    }

}
