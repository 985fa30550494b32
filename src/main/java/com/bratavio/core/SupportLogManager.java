/*
 * Collects support diagnostics and packages them for sharing. copyLogFiles copies the app's log
 * files from internal storage into the external files root, or into a timestamped folder on
 * external storage. It then moves crash_ files into the external cache. createShareIntent writes a
 * fresh information file describing the user, the device, installed apps and running services. It
 * regenerates a logcat dump and an ANR traces copy, then returns a multi-attachment send chooser
 * built from those files and the copied logs, or null. The singleton comes from getInstance, which
 * also refreshes the static buildName used in the text. Most steps catch every exception and log
 * it, so a failure shows up as a missing attachment or "Unknown" text rather than a thrown error.
 */
package com.bratavio.core;

import com.bratavio.lib.io.storage.QhStreamUtils;
import com.bratavio.lib.util.format.QhDateTimeUtils;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.preference.PreferenceManager;
import android.text.SpannableStringBuilder;

import androidx.core.content.FileProvider;

import com.bratavio.lib.logcat.QhLogcatReadException;
import com.bratavio.lib.system.telephony.TelephonyInfo;
import com.bratavio.platform.features.ScanUtil;
import com.bratavio.sdk.cloudmessage.FcmFacade;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.List;

/**
 * Instances come only from getInstance, since the constructor is private; apart from isTablet,
 * each call works from the file system and AppController state rather than fields.
 */
public class SupportLogManager {
    /**
     * Bare file names. Callers join them to EnginePathProvider roots by plain string
     * concatenation, so those roots must end with a separator for the files to land inside the
     * directory.
     */
    private static final String ACT_MODLOG_FILE_NAME = "actmod.log";
    private static final String TRACES_FILE_NAME = "traces.txt";
    private static final String CLOUD_SCAN_API_FILE_NAME = "cloudscanapi.log";
    private static final String UPDATE_API_FILE_NAME = "modqhupd.log";
    private static final String LOGCAT_FILE_NAME = "logcatdump.log";
    private static final String INFORMATION_FILE_NAME = "information.txt";
    /**
     * Base name without extension; the code pairs it with EXT_LOG for the live support log and
     * EXT_BAK for its backup, both in the internal log folder and in the export folder.
     */
    public static final String SUPPORT_LOG_FILE_NAME = "support_tele";
    /**
     * Base name of the main app log, used with ".log" and EXT_BAK in the same way as
     * SUPPORT_LOG_FILE_NAME.
     */
    public static final String LOG_FILE_NAME = "bratavio";
    public static final String LOG_TAG = "Mobsec";
    private static final String EXT_LOG = ".log";
    private static final String EXT_BAK = ".bak";

    /**
     * System-wide ANR trace file. copyTracesFile reads it and copies it only when it belongs to
     * this package.
     */
    private static final String ANR_FILE_PATH = "/data/anr/traces.txt";
    /**
     * Preference key storing the last-modified time of ANR_FILE_PATH that was already handled, so
     * each version of that file is examined once.
     */
    private static final String ANR_TIME_KEY = "/data/anr/traces/txt:timestamp";

    /**
     * Scan engine debug log, read in place from SCAN_ENGINE_LOG_FILE_PATH; it is attached only
     * when it exists and is readable.
     */
    private static final String SCAN_ENGINE_LOG_FILE_NAME = "qhdebug.log";
    private static final String SCAN_ENGINE_LOG_FILE_PATH = "/sdcard/";

    /**
     * Chooses "Tablet" or "Phone" labels in buildEmailBody; false picks the phone wording.
     */
    private boolean isTablet;
    /**
     * Lazily created singleton held for the life of the process.
     */
    private static SupportLogManager instance;
    /**
     * App display name used in the email subject and body. It stays empty until getInstance first
     * runs and is refreshed on every getInstance call.
     */
    private static String buildName = "";

    /**
     * Builds the "User Details" section of the information file. isRisky on the settings is
     * treated as the registered flag: unregistered users get placeholder text instead of name, key
     * and dates, and the expiry and GCM lines are left out. All steps share one try block, so an
     * exception appends "Unknown" after whatever lines were already written.
     */
    private String buildUserDetails() {
        final StringBuilder stringBuilder = new StringBuilder();

        stringBuilder.append("User Details:\n");
        stringBuilder.append("_____________\n");

        final boolean isRegistered = AppController.getInstance().getSettings().isRisky();

        try
        {
            stringBuilder.append("UserName: ");
            if (isRegistered)
            {
                stringBuilder.append(AppController.getInstance().getUserName());
            }
            else
            {
                stringBuilder.append("Unregistered!");
            }
            stringBuilder.append("\n");

            stringBuilder.append("Product Key: ");
            if (isRegistered)
            {
                // In FP mode the key comes from the settings object; otherwise it is the raw key
                // kept by AppController. buildEmailBody makes the same choice.
                final String productKey =  FeatureFlags.isFpMode() ? AppController.getInstance().getSettings().getProductKey() : AppController.getInstance().getRawProductKey();
                SpannableStringBuilder ssb;
                ssb = new SpannableStringBuilder(productKey);
                ProductKeyWatcher watcher = new ProductKeyWatcher(null);
                // afterTextChanged edits the SpannableStringBuilder in place, so the appended text
                // is whatever form ProductKeyWatcher leaves in the buffer rather than the stored
                // key as-is.
                watcher.afterTextChanged(ssb);
                stringBuilder.append(ssb.toString());
            }
            else
            {
                stringBuilder.append("Un-registered!");
            }
            stringBuilder.append("\n");

            if (isRegistered)
            {
                //Expiry date check.
                final NotificationItem settings = AppController.getInstance().getSettings();
                // Non-FP builds show one expiry date. FP builds show a premium date only when
                // isDismissed is true, and otherwise write two blank lines in its place.
                if (!FeatureFlags.isFpMode())
                {
                    stringBuilder.append("Expiry Date: ");
                    stringBuilder.append(AppController.getInstance().getExpiryDate());
                    stringBuilder.append("\n");
                }
                else
                {
                    if (settings.isDismissed()) {
                        stringBuilder.append("\n");
                        stringBuilder.append("Premium Features Valid till: ");
                        stringBuilder.append(AppController.getInstance().getPremiumValidTill());
                        stringBuilder.append("\n");
                    }
                    else {
                        stringBuilder.append("\n");
                        stringBuilder.append("\n");
                    }
                }
                stringBuilder.append("\n");
                stringBuilder.append("GCM ID: ");
                stringBuilder.append(FcmFacade.getFcmId(AppController.getAppContext()));

                stringBuilder.append("\n");
            }


            stringBuilder.append("Build Type: ");
            stringBuilder.append(getBuildType());
            stringBuilder.append("\n");

            // The app name sits on its own line with no label, straight after the build type.
            stringBuilder.append(buildName);
            stringBuilder.append("\n");

            stringBuilder.append("Version: ");
            stringBuilder.append(AppInfoUtils.getBuildVersion(AppController.getAppContext(), AppController.getAppContext().getPackageName()));
            stringBuilder.append("\n");

            stringBuilder.append("Virus Database Date: ");
            if (isRegistered)
            {
                // The database date is shown only for registered users and is formatted
                // day/month/year.
                stringBuilder.append(QhDateTimeUtils.formatDate(ScanUtil.getScanServiceValue(), "dd/MM/yyyy"));
            }
            else
            {
                stringBuilder.append("Unregistered");
            }
            stringBuilder.append("\n\n");
        }
        catch (Exception e)
        {
            stringBuilder.append("Unknown");
            if (Logger2.loggingEnabled)
            {
                Logger2.logWithThrowable("GENERAL", 5, " ", e);
            }
        }

        return stringBuilder.toString();
    }

    /**
     * Returns true only when the file existed and File.delete succeeded. A missing file, a failed
     * delete or an exception all give false, and every caller here ignores the result.
     */
    private boolean deleteFile(final String fileName)
    {
        try {
            final File file = new File(fileName);
            if (file.exists())
            {
                return file.delete();
            }
        }
        catch (Exception e)
        {
            if (Logger2.loggingEnabled)
            {
                Logger2.logWithThrowable("GENERAL", 5, " ", e);
            }
        }
        return false;
    }

    /**
     * Turns the settings symbol into "Tier - Variant". The tier comes from the switch; the variant
     * comes from the first FeatureFlags check that is true, in the order written. For example,
     * symbol 'N' with isFpMode true and the three earlier flags false gives "Advanced - Free".
     * Symbols Q, R and S return "Not Applicable" alone, with no variant suffix.
     */
    private String getBuildType() {
        final StringBuilder stringBuilder = new StringBuilder();
        // Both the switch value and the case labels are cast to int, so the comparison is by
        // character code.
        switch ((int) AppController.getInstance().getSettings().getSymbol()) {
            case (int) 'M':
                stringBuilder.append("Basic");
                break;

            case (int) 'N':
                stringBuilder.append("Advanced");
                break;

            case (int) 'P':
                stringBuilder.append("Enterprise");
                break;

            case (int) 'K':
            case (int) 'V':
            case (int) 'U':
            case (int) 'T':
                stringBuilder.append("Fonetastic");
                break;

            case (int) 'Q':
            case (int) 'R':
            case (int) 'S':
                stringBuilder.append("Not Applicable");
                return stringBuilder.toString();
            default:
                stringBuilder.append("Unknown");
                break;
        }
        stringBuilder.append(" - ");
        if (FeatureFlags.isDisabledB()) {
            stringBuilder.append("MobiSMART");
        } else if (FeatureFlags.isDisabledD()) {
            stringBuilder.append("MobiSMART Pro");
        } else if (FeatureFlags.isDisabledF()) {
            stringBuilder.append("Market");
        } else if (FeatureFlags.isFpMode()) {
            stringBuilder.append("Free");
        } else if (FeatureFlags.isNotSupported()) {
            stringBuilder.append("Paid");
        } else if (FeatureFlags.isFpUnknown()) {
            stringBuilder.append("Multi Device Internet");
        } else if (FeatureFlags.isFpPolicy()) {
            stringBuilder.append("Multi Device Total");
        } else {
            stringBuilder.append("Unknown");
        }

        return stringBuilder.toString();
    }

    /**
     * Moves every crash_ file from the internal cache directory into the external cache directory,
     * where createShareIntent looks for the newest one. A file that fails to copy logs an
     * IOException and stays in place while the loop continues. Any other exception, such as a null
     * directory listing path, ends the whole move and is only logged.
     */
    private void copyCrashFiles() {
        try {
            Context context = AppController.getInstance().getContext();
            final File intDirCrash = context.getCacheDir();
            final File extDirCrash = context.getExternalCacheDir();


            File files[] = intDirCrash.listFiles(new FilenameFilter() {
                @Override
                public boolean accept(File file, String name) {
                    return name.startsWith("crash_");
                }
            });

            if (files != null && files.length > 0) {
                for ( final File file : files ) {
                    final String fileName = file.getName();
                    final File extPathCrash = new File(extDirCrash, fileName);
                    try {
                        QhStreamUtils.copy(new FileInputStream(file), new FileOutputStream(extPathCrash) );
                        // Keeping the original modification time matters because createShareIntent
                        // picks the crash file to attach by lastModified; without it, every moved
                        // file would look new.
                        extPathCrash.setLastModified( file.lastModified() );
                        // The source is deleted only after a successful copy, which makes this a
                        // move. A later call therefore does not copy the same crash again.
                        file.delete();
                    } catch (IOException e) {
                        if (Logger2.loggingEnabled) {
                            String message = "Coudl not copy file " + fileName;
                            Logger2.logWithThrowable("GENERAL", 4, message, e);
                        }
                    }
                }
            }
        }
        catch (Exception ex){
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("GENERAL", 5, ex.getMessage());
            }
        }
    }

    /**
     * Copies in 1 KB chunks until read returns -1. It neither flushes nor closes either stream;
     * copyLogFiles does both after each call.
     */
    private void copyStream(InputStream from, OutputStream to) throws IOException {
        byte[] buf = new byte[1024];
        int len;
        while ((len = from.read(buf)) != -1) {
            to.write(buf, 0, len);
        }
    }

    /**
     * Builds the "Device Details" section. It lists live identifiers (IMEI, IMSI, Wi-Fi MAC) next
     * to the values LicenseManager saved at activation, so the two sets can be compared. As in
     * buildUserDetails, an exception appends "Unknown" after the lines already written.
     */
    private String buildDeviceDetails() {
        StringBuilder stringBuilder = new StringBuilder("Device Details: \n");
        stringBuilder.append("_______________ \n");

        try {
            stringBuilder.append("Vendor Name: ");
            stringBuilder.append(Build.MANUFACTURER);
            stringBuilder.append("\n");

            stringBuilder.append("Model: ");
            stringBuilder.append(Build.MODEL);
            stringBuilder.append("\n");

            stringBuilder.append("Firmware Version: ");
            stringBuilder.append(Build.VERSION.RELEASE);
            stringBuilder.append("\n");

            stringBuilder.append("SDCard size: ");
            // Total size is reported in bytes only while external storage is mounted; otherwise
            // the line reads "Not Available".
            if (EnginePathProvider.isExternalStorageMounted()) {
                stringBuilder.append(EnginePathProvider.getExternalTotalSize());
                stringBuilder.append(" bytes");
            } else {
                stringBuilder.append("Not Available");
            }

            stringBuilder.append("\n");

            stringBuilder.append("RAM size: ");
            // getRamSize reads /proc/meminfo. If its parsing throws something other than
            // IOException, the catch below ends this section early.
            stringBuilder.append(getRamSize());
            stringBuilder.append("\n");

            stringBuilder.append("IMEI Number: ");
            stringBuilder.append(TelephonyInfo.getInstance(AppController.getAppContext()).getImei1());
            stringBuilder.append("\n");

            stringBuilder.append("SIM Number: ");
            stringBuilder.append(TelephonyInfo.getInstance(AppController.getAppContext()).getImsi());
            stringBuilder.append("\n");

            stringBuilder.append("WiFi MAC ID: ");
            stringBuilder.append(FeatureGate.getWlanMacAddress(AppController.getAppContext()));
            stringBuilder.append("\n");

            // Appending the details stored during product activation
            final LicenseManager licenseManager = LicenseManager.getInstance();
            stringBuilder.append("IMEI Number Saved: ");
            stringBuilder.append(licenseManager.getImeiNumber());
            stringBuilder.append("\n");

            stringBuilder.append("SIM Number Saved: ");
            stringBuilder.append(licenseManager.getActivatedSimNumber());
            stringBuilder.append("\n");

            stringBuilder.append("WiFi MAC ID Saved: ");
            stringBuilder.append(licenseManager.getWifiMacId());
            stringBuilder.append("\n");
            // Appending details to the string ends

            stringBuilder.append("Architecture: ");
            // Reports the native library subdirectory chosen for this device as the architecture.
            stringBuilder.append(ScanUtil.getNativeLibrarySubdir(AppController.getAppContext()));
            stringBuilder.append("\n");

            stringBuilder.append("\n");
        } catch (Exception e) {
            stringBuilder.append("Unknown\n\n");
            if (Logger2.loggingEnabled) {
                Logger2.logWithThrowable("GENERAL", 5, " ", e);
            }
        }

        return stringBuilder.toString();
    }

    /**
     * Refreshes targetFile with the system ANR traces, but only for a new trace file that names
     * this package. When the file's lastModified matches the stored value, nothing happens and any
     * earlier copy at targetFile stays. A missing trace file reports 0, the same as the default
     * stored value, so that case also returns early. Otherwise the new timestamp is saved whatever
     * the outcome, including a read failure, so the same version is not rescanned.
     */
    private void copyTracesFile(final File targetFile) {
        final File anrFile = new File(ANR_FILE_PATH);
        final SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(AppController.getAppContext());

        final long lastTimestamp = sharedPreferences.getLong(ANR_TIME_KEY, 0L);
        final long currentTimestamp = anrFile.lastModified();

        if (currentTimestamp == lastTimestamp)
            return;

        boolean isFound = false;

        try {
            final String textToMatch = AppController.getAppContext().getPackageName();
            BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(anrFile)));

            String line;
            while ((line = reader.readLine()) != null) {
                // Only the first "Cmd line" entry is checked. The loop stops there whether or not
                // it names this package, so traces from other processes further down are never
                // considered.
                if (line.contains("Cmd line")) {
                    if (line.contains(textToMatch))
                        isFound = true;

                    break;
                }
            }

            // Close reader whether or not a match was found.
            reader.close();
        } catch (final IOException e) {
            if (Logger2.loggingEnabled)
                Logger2.logMessage("LOGGER", 4, "reading traces.txt " + e.toString());
        }

        // When no match is found, the old copy is deleted so that stale traces from an earlier
        // check are not attached.
        if (isFound) {
            try {
                QhStreamUtils.copy(new FileInputStream(anrFile), new FileOutputStream(targetFile));
            } catch (final Exception e) {
                if (Logger2.loggingEnabled)
                    Logger2.logMessage("LOGGER", 4, "copying traces.txt " + e.toString());
            }
        }
        else {
            targetFile.delete();
        }

        // commit writes synchronously before returning, so the stored timestamp is in place before
        // the attachment check in createShareIntent runs.
        sharedPreferences.edit().putLong(ANR_TIME_KEY, currentTimestamp).commit();
    }

    /**
     * Writes the logcat entries delivered by LogcatReader to targetFile, one toString() per line,
     * replacing earlier contents. A failed write of one entry is dropped and later entries are
     * still tried. The stream is closed in finally as soon as start returns, so only entries
     * delivered before then reach the file. If the read throws QhLogcatReadException, the file is
     * deleted and the caller finds nothing to attach.
     */
    private void writeLogcatDump(final File targetFile) {
        OutputStream stream = null;
        try {
            final OutputStream out = new FileOutputStream(targetFile);
            stream = out;
            final LogcatReader reader = new LogcatReader();
            reader.setListener(new ItemEventListener() {
                @Override
                public void onItemEvent(LogcatReader source, TaggedEntry entry) {
                    try {
                        // getBytes uses the platform default charset.
                        out.write(entry.toString().getBytes());
                        out.write('\n');
                    } catch (IOException e) {
                        //ignore
                    }
                }
            });
            reader.start();
        } catch (FileNotFoundException e) {
            //ignore
        } catch (QhLogcatReadException e) {
            //Couldn't read out logcat, hence no file
            targetFile.delete();
        } finally {
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException e) {
                    //ignore
                }
            }
        }
    }

    /**
     * Builds the email text: greeting, OS and model, app version, database date, product key or
     * trial notice, license and premium dates, build type, a space for the user's issue, and the
     * disclaimer strings framed by disclaimer_design. Unlike the other builders, an exception here
     * adds no "Unknown" marker; the text built so far is returned as-is.
     */
    private String buildEmailBody() {
        final StringBuilder stringBuilder = new StringBuilder();
        final boolean isRegistered = AppController.getInstance().getSettings().isRisky();


        stringBuilder.append("Hello Technical Support,\n\n");
        stringBuilder.append("Following are the ");
        stringBuilder.append(buildName);
        stringBuilder.append(" and device details.\n\n");

        try {
            if (isTablet)
                stringBuilder.append("Tablet OS: ");
            else
                stringBuilder.append("Phone OS: ");

            stringBuilder.append(Build.VERSION.RELEASE);
            stringBuilder.append("\n");

            if ( isTablet )
                stringBuilder.append("Tablet Model: ");
            else
                stringBuilder.append("Phone Model: ");

            stringBuilder.append(Build.MODEL);
            stringBuilder.append("\n");

            stringBuilder.append(buildName);
            stringBuilder.append(" Version: ");
            stringBuilder.append(AppInfoUtils.getBuildVersion(AppController.getAppContext(), AppController.getAppContext().getPackageName()));
            stringBuilder.append("\n");

            stringBuilder.append("Virus Database Date: ");
            if (isRegistered) {
                stringBuilder.append(QhDateTimeUtils.formatDate(ScanUtil.getScanServiceValue(), "dd/MM/yyyy"));
            } else {
                stringBuilder.append("Unregistered");
            }

            stringBuilder.append("\n");


            stringBuilder.append("Product Key: ");
            if (AppController.getInstance().getSettings().isRisky())
            {
                // For a registered user, isEnabled marks a trial copy, which shows a notice
                // instead of the formatted key.
                if (AppController.getInstance().getSettings().isEnabled()) {
                    stringBuilder.append("This is a trial copy.");
                }
                else
                {
                    final String productKey =  FeatureFlags.isFpMode() ? AppController.getInstance().getSettings().getProductKey() : AppController.getInstance().getRawProductKey();
                    SpannableStringBuilder ssb;
                    ssb = new SpannableStringBuilder(productKey);
                    ProductKeyWatcher watcher = new ProductKeyWatcher(null);
                    watcher.afterTextChanged(ssb);
                    stringBuilder.append(ssb.toString());
                }
            }
            else {
                stringBuilder.append("Unregistered!");
            }
            stringBuilder.append("\n");

            if (AppController.getInstance().getSettings().isRisky())
            {
                stringBuilder.append("License Valid till: ");
                stringBuilder.append(AppController.getInstance().getExpiryDate());
                stringBuilder.append("\n");
            }

            // The premium date appears only in FP mode, and only when isDismissed is true.
            if (FeatureFlags.isFpMode())
            {
                if (AppController.getInstance().getSettings().isDismissed()) {
                    stringBuilder.append("Premium Features Valid till: ");
                    stringBuilder.append(AppController.getInstance().getPremiumValidTill());
                    stringBuilder.append("\n");
                }
            }

            stringBuilder.append("Build Type: ");
            stringBuilder.append(getBuildType());
            stringBuilder.append("\n\n\n");

            stringBuilder.append("Please enter issue details here: ");
            stringBuilder.append("\n\n\n\n");

            final Context appContext = AppController.getAppContext();
            stringBuilder.append(appContext.getString(R.string.disclaimer_design));
            stringBuilder.append("\n");
            stringBuilder.append(appContext.getString(R.string.disclaimer_text));
            stringBuilder.append("\n\n");
            stringBuilder.append(appContext.getString(R.string.disclaimer_content));
            stringBuilder.append("\n");
            stringBuilder.append(appContext.getString(R.string.disclaimer_design));

        } catch (Exception e) {
            if (Logger2.loggingEnabled) {
                Logger2.logWithThrowable("GENERAL", 5, " ", e);
            }
        }

        return stringBuilder.toString();
    }

    /**
     * Creates the instance on first use. buildName is re-read from UiUtil on every call, not just
     * the first, so later text picks up the current app name.
     */
    public static SupportLogManager getInstance() {
        if (instance == null) {
            instance = new SupportLogManager();
        }

        buildName = UiUtil.getAppName();
        return instance;
    }

    /**
     * Recreates the information file in the external files root with four sections in fixed order,
     * each followed by a blank line: user, device, installed apps and running services. Each
     * section builder catches its own errors. The catch here mostly covers file creation and
     * writing.
     */
    private void writeInformationFile() {
        FileOutputStream fos = null;
        OutputStreamWriter fw = null;
        try {
            final File outputFile = new File(EnginePathProvider.getExternalFilesRoot(AppController.getAppContext()) + INFORMATION_FILE_NAME);
            // The old file is deleted first so a shorter report cannot leave old content at the
            // end.
            if (outputFile.exists()) {
                outputFile.delete();
            }

            outputFile.createNewFile();

            fos = new FileOutputStream(outputFile, false);
            fw = new OutputStreamWriter(fos);

            fw.write(buildUserDetails());
            fw.write("\n");

            fw.write(buildDeviceDetails());
            fw.write("\n");

            fw.write(getInstalledApplications());
            fw.write("\n");

            fw.write(getRunningServices());
            fw.write("\n");

            fw.flush();
            fw.close();
            fos.close();

        } catch (Exception e) {
            // The writer and the stream are closed in separate try blocks. If fw is still null or
            // its close fails, fos is still closed.
            try {
                fw.flush();
                fw.close();
            } catch (final Exception e1)
            {
                e1.printStackTrace();
            }
            try {
                fos.close();
            } catch (final Exception e2)
            {

            }
            if (Logger2.loggingEnabled) {
                Logger2.logWithThrowable("GENERAL", 5, " ", e);
            }
        }
    }

    /**
     * Copies the internal logs to an export folder. With false, the target is the external files
     * root, which is where createShareIntent looks for them. With true, the target is a new folder
     * under external storage named QHMS_Logs followed by a dd_MM_yyyy_HH_mm_ss timestamp. Any
     * exception stops the copies still to come, but copyCrashFiles always runs at the end.
     */
    public void copyLogFiles(final boolean isToCopyToSdcard)
    {
        String destinationPath;
        String sourcePath;
        final Context context = AppController.getAppContext();
        // Despite its name, destinationPath holds the internal files root, which is the source
        // side of every copy below; path is the target.
        destinationPath = EnginePathProvider.getInternalFilesRoot(context);
        String path = EnginePathProvider.getExternalFilesRoot(context);

        InputStream inFile = null;
        OutputStream outFile = null;
        if (isToCopyToSdcard)
        {
            final String logsRoot = EnginePathProvider.getExternalStoragePath() + File.separator + "QHMS_Logs" + File.separator;
            final File sdCard;
            sdCard = new File(logsRoot);
            if (sdCard.exists()) {
                if (Logger2.loggingEnabled) {
                    Logger2.logMessage("GENERAL", 3, "SD Directory exists");
                }
            } else {
                sdCard.mkdirs();
                if (Logger2.loggingEnabled) {
                    Logger2.logMessage("GENERAL", 3, "SD Directory Created");
                }
            }
            // The second-level folder keeps separate exports apart. Two calls within the same
            // second share one folder, and the later copies overwrite the earlier ones.
            path = logsRoot + QhDateTimeUtils.formatDate(System.currentTimeMillis(), "dd_MM_yyyy_HH_mm_ss") + File.separator;
            final File secondaryFolder = new File(path);
            if (secondaryFolder.exists()) {
                if (Logger2.loggingEnabled) {
                    Logger2.logMessage("GENERAL", 3, "SD Directory exists");
                }
            } else {
                secondaryFolder.mkdirs();
                if (Logger2.loggingEnabled) {
                    Logger2.logMessage("GENERAL", 3, "SD Directory Created");
                }
            }
        }

        // This is the main log inside the internal "log" folder, and it is created empty when
        // missing. Only one directory level is made with mkdir, so the internal files root must
        // already exist.
        sourcePath = destinationPath + "log" + File.separator + LOG_FILE_NAME + ".log";
        try {

            //Create Directory and file if required
            final File monitorLogFile = new File(sourcePath);
            final File directory;
            if (!monitorLogFile.exists()) {
                directory = new File(monitorLogFile.getParent());
                directory.mkdir();
                monitorLogFile.createNewFile();
            }

            //Start Actual Copy
            final File folder = new File(path);
            if (folder.exists()) {
                if (Logger2.loggingEnabled) {
                    Logger2.logMessage("GENERAL", 3, "SD Directory exists");
                }
            } else {
                folder.mkdirs();
                if (Logger2.loggingEnabled) {
                    Logger2.logMessage("GENERAL", 3, "SD Directory Created");
                }
            }

            // The activation module log sits in the "register" subdirectory, unlike the other
            // logs.
            final File actmodFile = new File(EnginePathProvider.getAppSubDirFilePath(context, ACT_MODLOG_FILE_NAME, "register"));
            if (actmodFile.exists()) {
                inFile = new FileInputStream(actmodFile);
                // Every copy opens its target with append false, so an existing file of the same
                // name is replaced.
                outFile = new FileOutputStream(path + ACT_MODLOG_FILE_NAME, false);
                copyStream(inFile, outFile);
                inFile.close();
                outFile.flush();
                outFile.close();
            }

            final File sourceMobSecFile = new File(sourcePath);
            if (sourceMobSecFile.exists()) {
                inFile = new FileInputStream(sourcePath);
                outFile = new FileOutputStream(path + LOG_FILE_NAME + EXT_LOG, false);

                copyStream(inFile, outFile);
                inFile.close();
                outFile.flush();
                outFile.close();
            }

            // sourcePath is reused for each log in turn; the .bak files are the rotated-out parts
            // of the main and support logs.
            sourcePath = destinationPath + "log" + File.separator + LOG_FILE_NAME + EXT_BAK;
            final File file = new File(sourcePath);
            if (file.exists()) {
                inFile = new FileInputStream(sourcePath);
                outFile = new FileOutputStream(path + LOG_FILE_NAME + EXT_BAK, false);

                copyStream(inFile, outFile);
                inFile.close();
                outFile.flush();
                outFile.close();
            }

            sourcePath = destinationPath + "log" + File.separator + SUPPORT_LOG_FILE_NAME + EXT_LOG;
            final File file1 = new File(sourcePath);
            if (file1.exists()) {
                inFile = new FileInputStream(sourcePath);
                outFile = new FileOutputStream(path + SUPPORT_LOG_FILE_NAME + EXT_LOG, false);

                copyStream(inFile, outFile);
                inFile.close();
                outFile.flush();
                outFile.close();
            }

            sourcePath = destinationPath + "log" + File.separator + SUPPORT_LOG_FILE_NAME + EXT_BAK;
            final File file2 = new File(sourcePath);
            if (file2.exists()) {
                inFile = new FileInputStream(sourcePath);
                outFile = new FileOutputStream(path + SUPPORT_LOG_FILE_NAME + EXT_BAK, false);

                copyStream(inFile, outFile);
                inFile.close();
                outFile.flush();
                outFile.close();
            }

            // The cloud scan and update logs come from the app file path, not from the internal
            // "log" folder.
            sourcePath = EnginePathProvider.getAppFilePath(context, CLOUD_SCAN_API_FILE_NAME);
            final File file3 = new File(sourcePath);
            if (file3.exists()) {
                inFile = new FileInputStream(sourcePath);
                outFile = new FileOutputStream(path + CLOUD_SCAN_API_FILE_NAME, false);

                copyStream(inFile, outFile);
                inFile.close();
                outFile.flush();
                outFile.close();
            }

            sourcePath = EnginePathProvider.getAppFilePath(context, UPDATE_API_FILE_NAME);
            final File Updatefile4 = new File(sourcePath);
            if (Updatefile4.exists()) {
                inFile = new FileInputStream(sourcePath);
                outFile = new FileOutputStream(path + UPDATE_API_FILE_NAME, false);

                copyStream(inFile, outFile);
                inFile.close();
                outFile.flush();
                outFile.close();
            }

        } catch (Exception e) {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("GENERAL", 5, "QhLogManager::copyLogFiles(): " + e.getMessage());
            }
            // Only the pair from the copy that failed can still be open; earlier pairs were
            // already closed in their own block, and closing them again is harmless.
            try {
                if (inFile != null) inFile.close();
            } catch (IOException e1) {
            }
            try {
                if (outFile != null) outFile.close();
            } catch (IOException e1) {
            }
        }
        // Runs after both success and failure, and in both modes it moves crash files into the
        // external cache directory, not into path.
        copyCrashFiles();
    }

    /**
     * Removes every internal log and every copy in the external files root that copyLogFiles or
     * createShareIntent produce, including the information, logcat and traces files. Timestamped
     * folders on external storage, crash files and the scan engine log are left alone. The stored
     * ANR timestamp is not reset, so a deleted traces copy is not rebuilt until the system trace
     * file changes.
     */
    public void deleteLogFiles()
    {
        try {
            String destinationPath;
            final Context context = AppController.getAppContext();
            destinationPath = EnginePathProvider.getInternalFilesRoot(context);
            final String path = EnginePathProvider.getExternalFilesRoot(context);

            String sourcePath = destinationPath + "log" + File.separator + LOG_FILE_NAME + ".log";
            deleteFile(sourcePath);
            sourcePath = path + LOG_FILE_NAME + ".log";
            deleteFile(sourcePath);

            sourcePath = destinationPath + "log" + File.separator + LOG_FILE_NAME + EXT_BAK;
            deleteFile(sourcePath);
            sourcePath = path + LOG_FILE_NAME + EXT_BAK;
            deleteFile(sourcePath);

            sourcePath = destinationPath + "log" + File.separator + SUPPORT_LOG_FILE_NAME + EXT_LOG;
            deleteFile(sourcePath);
            sourcePath = path + SUPPORT_LOG_FILE_NAME + EXT_LOG;
            deleteFile(sourcePath);

            sourcePath = destinationPath + "log" + File.separator + SUPPORT_LOG_FILE_NAME + EXT_BAK;
            deleteFile(sourcePath);
            sourcePath = path + SUPPORT_LOG_FILE_NAME + EXT_BAK;
            deleteFile(sourcePath);

            // The information file is removed from the app file path as well as from the external
            // root, where writeInformationFile puts it.
            sourcePath = EnginePathProvider.getAppFilePath(context, INFORMATION_FILE_NAME);
            deleteFile(sourcePath);

            sourcePath = path + INFORMATION_FILE_NAME;
            deleteFile(sourcePath);

            sourcePath = path + LOGCAT_FILE_NAME;
            deleteFile(sourcePath);

            deleteFile(EnginePathProvider.getAppSubDirFilePath(context, ACT_MODLOG_FILE_NAME, "register"));
            sourcePath = path + ACT_MODLOG_FILE_NAME;
            deleteFile(sourcePath);

            sourcePath = path + TRACES_FILE_NAME;
            deleteFile(sourcePath);

            sourcePath = EnginePathProvider.getAppFilePath(context, CLOUD_SCAN_API_FILE_NAME);
            deleteFile(sourcePath);
            sourcePath = path + CLOUD_SCAN_API_FILE_NAME;
            deleteFile(sourcePath);

            sourcePath = EnginePathProvider.getAppFilePath(context, UPDATE_API_FILE_NAME);
            deleteFile(sourcePath);
            sourcePath = path + UPDATE_API_FILE_NAME;
            deleteFile(sourcePath);
        }
        catch (final Exception e) {
            if (Logger2.loggingEnabled) {
                Logger2.logWithThrowable("GENERAL", 5, " ", e);
            }
        }
    }

    /**
     * Makes sure the main and support logs exist as empty files in the internal "log" folder,
     * leaving existing files untouched. Every failure is swallowed without logging.
     */
    public void createLogFiles()
    {
        try {
            final String destinationPath = EnginePathProvider.getInternalFilesRoot(AppController.getAppContext());

            final File fileQhMobSec = new File(destinationPath + "log" + File.separator + LOG_FILE_NAME + ".log");
            if ( !fileQhMobSec.exists() )
            {
                fileQhMobSec.createNewFile();
            }

            final File fileSupport = new File(destinationPath + "log" + File.separator + SUPPORT_LOG_FILE_NAME + EXT_LOG);

            if ( !fileSupport.exists() )
            {
                fileSupport.createNewFile();
            }


        } catch (Exception ex) {
        }
    }

    /**
     * Uses only the first line of /proc/meminfo. It splits on runs of whitespace and joins tokens
     * 1 and 2; for a line "MemTotal:   3809280 kB" that gives "3809280 kB". An IOException returns
     * "Unknown". A missing line or too few tokens throws instead, which buildDeviceDetails
     * catches.
     */
    public String getRamSize() {
        String ramSize = "Unknown";
        try {
            FileReader localFileReader = new FileReader("/proc/meminfo");
            BufferedReader localBufferedReader = new BufferedReader(
                    localFileReader, 8192);
            String[] arrayOfString = localBufferedReader.readLine().split(
                    "\\s+");
            ramSize = arrayOfString[1] + " " + arrayOfString[2];
            localBufferedReader.close();
            return ramSize;
        } catch (IOException localIOException) {
            return ramSize;
        }
    }

    /**
     * Lists the display label of each installed package, one per line, with system apps indented
     * by a single space. If getApplicationInfo fails for any package, the list stops there and
     * "Unknown" follows the names already written.
     */
    public String getInstalledApplications() {
        final StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("Installed Application: \n");
        stringBuilder.append("______________________ \n");

        try {
            PackageManager manager = AppController.getInstance().getContext().getPackageManager();
            List<PackageInfo> packages = manager
                    .getInstalledPackages(0);
            for (PackageInfo packageInfo : packages) {
                ApplicationInfo ai;
                ai = manager.getApplicationInfo(packageInfo.packageName, 0);
                if ((ai.flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
                    stringBuilder.append(" ");
                }

                stringBuilder.append(packageInfo.applicationInfo.loadLabel(manager).toString());
                stringBuilder.append("\n");
            }

            stringBuilder.append("\n");
            stringBuilder.append("\n");
        } catch (final Exception e) {
            stringBuilder.append("Unknown\n\n");
            if (Logger2.loggingEnabled) {
                Logger2.logWithThrowable("GENERAL", 5, " ", e);
            }
        }

        return stringBuilder.toString();
    }

    /**
     * Lists the class names of at most 50 running services, as requested from ActivityManager. On
     * any exception "Unknown" is appended with no trailing newline.
     */
    public String getRunningServices() {
        final StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("Services on the mobile: \n");
        stringBuilder.append("_______________________ \n");

        try {
            ActivityManager am = (ActivityManager) AppController.getInstance().getContext().getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningServiceInfo> services = am.getRunningServices(50);
            for (ActivityManager.RunningServiceInfo service : services) {
                stringBuilder.append(service.service.getClassName());
                stringBuilder.append("\n");
            }
        } catch (final Exception e) {
            stringBuilder.append("Unknown");
        }

        return stringBuilder.toString();
    }

    /**
     * Builds the send chooser with the information file, the log copies, a fresh logcat dump, ANR
     * traces, several API and engine logs, and the newest crash file. The subject is buildName
     * plus "_LOGS: " followed by the settings message for registered users or "Unregistered!".
     * Optional attachments are skipped one by one when absent. Any exception, including one from
     * getUriForFile, returns null after logging.
     */
    public Intent createShareIntent(final String chooserTitle) {
        final Context context = AppController.getAppContext();

        try {

            final StringBuilder sb = new StringBuilder();
            sb.append(buildName);
            sb.append("_LOGS: ");
            if (AppController.getInstance().getSettings().isRisky())
            {
                sb.append(AppController.getInstance().getSettings().getMessage());
            }
            else
            {
                sb.append("Unregistered!");
            }

            final ArrayList<Uri> attachments = new ArrayList<Uri>();

            // Writes the information file fresh on every call, so the attached report matches the
            // moment of sharing.
            this.writeInformationFile();

            final String path = EnginePathProvider.getExternalFilesRoot(context);
            File file = null;
            Uri uri = null;
            // Read once and compared against N at every attachment to choose between a file URI
            // and a content URI.
            int versionCode = Build.VERSION.SDK_INT;

            //Add Information File
            file = new File(path + INFORMATION_FILE_NAME);
            // Everything else is attached only when both the information file and the main log
            // copy exist and are readable; otherwise no intent is built and null is returned. The
            // log copy has to be in the external files root beforehand, for example from
            // copyLogFiles(false).
            if ( file.exists() && file.canRead() ) {
                // Below API 24 (N) a plain file URI is attached. From API 24 on, the URI
                // comes from FileProvider under the authority packageName + ".provider", which
                // must match the provider authority declared for this app. If it does not,
                // getUriForFile throws and the whole method returns null. The same choice repeats
                // for every attachment below.
                uri = versionCode < Build.VERSION_CODES.N ? Uri.fromFile(file) : FileProvider.getUriForFile(context, context.getPackageName() + ".provider",file);
                attachments.add(uri);

                //Attach MobSec Log
                file = new File(path + LOG_FILE_NAME + ".log");
                if ( file.exists() && file.canRead() ) {
                    uri = versionCode < Build.VERSION_CODES.N ? Uri.fromFile(file) : FileProvider.getUriForFile(context, context.getPackageName() + ".provider",file);
                    attachments.add(uri);

                    //Attach Mobsec.bak extensions
                    file = new File(path + LOG_FILE_NAME + EXT_BAK);
                    // Unlike most attachments, the .bak files and support logs are checked only
                    // for existence, not readability.
                    if ( file.exists() ) {
                        uri = versionCode < Build.VERSION_CODES.N ? Uri.fromFile(file) : FileProvider.getUriForFile(context, context.getPackageName() + ".provider",file);
                        attachments.add(uri);
                    }

                    //Attach Logcat Dump
                    file = new File(path + LOGCAT_FILE_NAME);
                    // The dump is rewritten each time, replacing the one from the previous share.
                    writeLogcatDump(file);
                    if ( file.exists() && file.canRead() ) {
                        uri = versionCode < Build.VERSION_CODES.N ? Uri.fromFile(file) : FileProvider.getUriForFile(context, context.getPackageName() + ".provider",file);
                        attachments.add(uri);
                    }

                    //Attach Traces File
                    file = new File(path + TRACES_FILE_NAME);
                    // copyTracesFile may leave the earlier copy, replace it or delete it, so this
                    // check reflects its outcome.
                    copyTracesFile(file);
                    if ( file.exists() && file.canRead() ) {
                        uri = versionCode < Build.VERSION_CODES.N ? Uri.fromFile(file) : FileProvider.getUriForFile(context, context.getPackageName() + ".provider",file);
                        attachments.add(uri);
                    }

                    //Attach ActivationModuleLog
                    file = new File(path + ACT_MODLOG_FILE_NAME);
                    if ( file.exists() && file.canRead() ) {
                        uri = versionCode < Build.VERSION_CODES.N ? Uri.fromFile(file) : FileProvider.getUriForFile(context, context.getPackageName() + ".provider",file);
                        attachments.add(uri);
                    }
                    else
                    {
                        if ( Logger2.loggingEnabled ) {
                            Logger2.logMessage("LOGGER", 5, "Attachment error for " + ACT_MODLOG_FILE_NAME);
                        }
                    }

                    //Attach Cloud Scan API log
                    file = new File(path + CLOUD_SCAN_API_FILE_NAME);
                    if ( file.exists() && file.canRead() ) {
                        uri =  versionCode < Build.VERSION_CODES.N ? Uri.fromFile(file) : FileProvider.getUriForFile(context, context.getPackageName() + ".provider",file);
                        attachments.add(uri);
                    }
                    else
                    {
                        if ( Logger2.loggingEnabled ) {
                            Logger2.logMessage("LOGGER", 5, "Attachment error for " + CLOUD_SCAN_API_FILE_NAME);
                        }
                    }

                    //Attach Update API log
                    file = new File(path + UPDATE_API_FILE_NAME);
                    if ( file.exists() && file.canRead() ) {
                        uri = versionCode < Build.VERSION_CODES.N ? Uri.fromFile(file) : FileProvider.getUriForFile(context, context.getPackageName() + ".provider",file);
                        attachments.add(uri);
                    }
                    else
                    {
                        if ( Logger2.loggingEnabled ) {
                            Logger2.logMessage("LOGGER", 5, "Attachment error for " + UPDATE_API_FILE_NAME);
                        }
                    }

                    //Attach Scan Engine Log
                    file = new File(SCAN_ENGINE_LOG_FILE_PATH + SCAN_ENGINE_LOG_FILE_NAME);
                    if ( file.exists() && file.canRead() )
                    {
                        uri = versionCode < Build.VERSION_CODES.N ? Uri.fromFile(file) : FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file);
                        attachments.add(uri);
                    }
                    else
                    {
                        if ( Logger2.loggingEnabled ) {
                            Logger2.logMessage("LOGGER", 5, "Attachment error for " + SCAN_ENGINE_LOG_FILE_NAME);
                        }
                    }

                    //Attach Support Log
                    file = new File(path + SUPPORT_LOG_FILE_NAME + EXT_LOG);
                    if ( file.exists() ) {
                        uri = versionCode < Build.VERSION_CODES.N ? Uri.fromFile(file) : FileProvider.getUriForFile(context, context.getPackageName() + ".provider",file);
                        attachments.add(uri);
                    }

                    //Attach Support Log bak extensions
                    file = new File(path + SUPPORT_LOG_FILE_NAME + EXT_BAK);
                    if ( file.exists() ) {
                        uri = versionCode < Build.VERSION_CODES.N ? Uri.fromFile(file) : FileProvider.getUriForFile(context, context.getPackageName() + ".provider",file);
                        attachments.add(uri);
                    }

                    //Attach the latest crash file
                    File[] files = null;
                    if (context.getExternalCacheDir() != null) {
                        files = context.getExternalCacheDir().listFiles(new FilenameFilter() {
                            @Override
                            public boolean accept(File file, String name) {
                                return name.startsWith("crash_");
                            }
                        });
                    }

                    if (files != null && files.length > 0) {
                        // Linear search for the largest lastModified, starting from the first
                        // element. Ties keep the earlier entry: times 100, 300, 300 select the
                        // file at index 1.
                        File lastModified = files[0];
                        long maxValue = lastModified.lastModified();
                        for (int i = 1; i < files.length; i++) {
                            File file2 = files[i];
                            long modified = file2.lastModified();
                            if (maxValue < modified) {
                                maxValue = modified;
                                lastModified = file2;
                            }
                        }

                        if ( lastModified.exists() && lastModified.canRead() ) {
                            uri = versionCode < Build.VERSION_CODES.N ? Uri.fromFile(lastModified) : FileProvider.getUriForFile(context, context.getPackageName() + ".provider",lastModified);
                            attachments.add(uri);
                        }
                    }

                    final String body = buildEmailBody();
                    String[] mailto = { HttpConstants.getUserAgent() };
                    // The list holds the single prefix "com.bratavio.", which is passed to the
                    // chooser as exclusiveFilterList.
                    ArrayList<String> exclusionList = new ArrayList<String>(1);
                    exclusionList.add("com.bratavio.");

                    ShareInfo si = new ShareInfo();
                    si.subject = sb.toString();
                    si.message = body;
                    si.title = chooserTitle;
                    si.contentType = "text/plain";
                    // ACTION_SEND_MULTIPLE with a text/plain type carries the body as the message
                    // and every collected URI as an attachment.
                    si.action = Intent.ACTION_SEND_MULTIPLE;
                    si.exclusiveFilterList = exclusionList;
                    si.uriList = attachments;
                    si.recipients = mailto;

                    return IntentHelper.createChooserIntent(context, si);

                } else {
                    if (Logger2.loggingEnabled) {
                        Logger2.logMessage("LOGGER", 5, "Attachment error for mobsec.log");
                    }
                }
            }
            else
            {
                if (Logger2.loggingEnabled) {
                    Logger2.logMessage("LOGGER", 5, "Attachment error for " + INFORMATION_FILE_NAME);
                }
            }

            return null;

        }catch (Exception e) {
            if (Logger2.loggingEnabled) {
                Logger2.logWithThrowable("GENERAL", 5, " ", e);
            }
            Thread.currentThread().getStackTrace();

            return null;
        }
    }

    /**
     * Same as createShareIntent, using the localized share-via label as the chooser title.
     */
    public Intent getShareIntent(){
        return createShareIntent(ResourceUtils2.getString2(R.string.lbl_share_via));
    }

    /**
     * Private so that getInstance is the only way to get an instance.
     */
    private SupportLogManager() {

    }
}
