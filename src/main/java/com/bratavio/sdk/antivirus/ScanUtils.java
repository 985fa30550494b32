package com.bratavio.sdk.antivirus;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.bratavio.core.AppContextUtils;
import com.bratavio.core.CoreApplicationInfo;
import com.bratavio.core.Logger2;
import com.bratavio.core.NewsFile;
import com.bratavio.core.ScanResultAggregate;
import com.bratavio.core.StringUtils;

import java.util.ArrayList;

/**
 * All methods are static, so no access to stateful field.
 * <br>
 * {@hide}
 */
class ScanUtils {

    private static final String DOWNLOADED_INSTALLED_APP_LOCATION = "/data";

    private static final String SYSTEM_INSTALLED_APP_LOCATION = "/system";

    private static final String APK_FILE_EXTENSION = ".apk";

    /**
     * Tracks stats as well files and folders of {@link FileLister}.
     */
    private static final class SizeTrackingItem extends FileLister {

        private ScanResultAggregate stats;

        public SizeTrackingItem(ObjectQueue targetQueue, String root,
                final ScanResultAggregate scanResultAggregate) {
            super(targetQueue, root);
            this.stats = scanResultAggregate;
        }

        public SizeTrackingItem(ObjectQueue targetQueue, String[] whiteListingRoots,
                final ScanResultAggregate scanResultAggregate) {
            super(targetQueue, whiteListingRoots);
            this.stats = scanResultAggregate;
        }

        @Override
        public void handleFile(NewsFile handle) {
            // Listing is handled by the superclass before the size is counted.
            super.handleFile(handle);
            stats.scannedSize += handle.getAllocatedSize();
        }
    }

    /**
     * Check if the {@code packageName} which is specified represents an installed app on the
     * device and is enabled.
     * 
     * @param context
     * @param packageName Name of the application which system will check
     * @return True if the package is installed and enabled, otherwise false.
     */
    public static boolean isAppEnabled(Context context, String packageName) {
        try {
            ApplicationInfo appInfo =
                    context.getPackageManager().getApplicationInfo(packageName, 0);
            return appInfo.enabled;
        } catch (PackageManager.NameNotFoundException notFound) {
            return false;
        }
    }

    /**
     * The result has the same length and order as the input. A null list still yields one item,
     * built from an empty package name.
     */
    public static AppInfo[] toPackageItems(String[] packageList) {
        if (packageList == null) {
            packageList = new String[] {
                ""
            };
        }

        AppInfo[] scanItems = new AppInfo[packageList.length];
        for (int i = 0; i < packageList.length; i++) {
            scanItems[i] = new AppInfo(packageList[i]);
        }

        return scanItems;
    }

    /**
     * Every root gets its own new queue, so the tasks made from these pairs never share a queue.
     */
    public static RootQueuePair[] toPathItems(ArrayList<String> paths) {
        RootQueuePair[] scanItems = new RootQueuePair[paths.size()];
        for (int i = 0; i < scanItems.length; i++) {
            scanItems[i] = new RootQueuePair(paths.get(i), new PriorityMessageQueue());
        }
        return scanItems;
    }

    /**
     * Creates a set of scan tasks, one per root. If {@code initialPath} lies under a root it is
     * assigned to the respective task.
     * 
     * @param roots The roots together with their queues.
     * @param initialPath The first item of the scan.
     * @param stats Collects the scanned size of a scan operation.
     * @return A list of created tasks, one per root.
     */
    public static FileLister[] createScanTasks(RootQueuePair[] roots, String initialPath,
            final ScanResultAggregate stats) {
        final int length = roots.length;
        // The array's runtime type is SizeTrackingItem[], so only that type can be stored in it.
        FileLister[] rootsFiles = new SizeTrackingItem[length];

        for (int i = 0; i < length; i++) {
            final RootQueuePair rootPair = roots[i];
            final String root = rootPair.getRoot();
            // initialPath must not be null. The match is a plain string prefix, so a root
            // "/data/app" also matches "/data/apps/x".
            if (initialPath.startsWith(root)) {
                // When the initial path lies under this root, it is given ahead of the root and
                // marked visited. Other roots are listed from the root alone.
                rootsFiles[i] = new SizeTrackingItem(rootPair.getQueue(), new String[] {
                        initialPath, root
                }, stats);

                rootsFiles[i].markVisited(initialPath);
            } else {
                rootsFiles[i] = new SizeTrackingItem(rootPair.getQueue(), rootPair.getRoot(), stats);
            }
        }

        return rootsFiles;
    }

    /**
     * Fetch the applications installed on the device.
     * 
     * @param onlyTpApp passed on to the listing as the optimized flag.
     * @return the installed applications.
     */
    public static ArrayList<AppInfo> getInstalledApplications(Context context,
            boolean onlyTpApp) {
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("AntivirusSDK", 1,
                               "ScanUtils  : getInstalledApplicationsList() isOptimized= "
                               + onlyTpApp);
        }

        ArrayList<CoreApplicationInfo> coreAppList =
                AppContextUtils.listEntries(context, onlyTpApp, false);

        ArrayList<AppInfo> appInfoList = new ArrayList<AppInfo>(coreAppList.size());

        /*
         * Fill out list of applications.
         */
        for (CoreApplicationInfo appInfo : coreAppList) {
            appInfoList.add(new AppInfo(appInfo));
        }
        return appInfoList;
    }

    /**
     * Checks whether an application of the given type lies in the system installed folder.
     * 
     * @param type application type.
     * @param path is reference to application file.
     * @return true if the type is 2 or 3 and the path is a system path, false otherwise.
     */
    public static boolean isSystemAppOfType(int type, String path) {
        boolean result = false;
        // Only types 2 and 3 are checked. Any other type gives false whatever the path is.
        if (2 == type || 3 == type) {
            result = isSystemPath(path);
        }
        return result;
    }

    /**
     * Check the given path is belong to system installed folder or downloaded
     * folder.
     * 
     * @param path
     * @return true for system installed folder false for downoaded.
     */
    public static boolean isSystemPath(String path) {
        // path must not be null. This is a prefix test only, so "/systemx/a.apk" also counts as a
        // system path.
        return path.startsWith(SYSTEM_INSTALLED_APP_LOCATION);
    }

    /**
     * Checks whether given path is an apk file outside the downloaded and system application
     * folders.
     * 
     * @param path path of file.
     * @return true if applicable else false.
     */
    public static boolean isUserApkPath(String path) {
        if (StringUtils.isNullOrEmpty(path)) {
            return false;
        }
        // For example, "/sdcard/a.apk" gives true, while "/data/app/a.apk" and "/sdcard/a.APK"
        // give false, because the test is case-sensitive.
        if (path.startsWith(DOWNLOADED_INSTALLED_APP_LOCATION)
                || path.startsWith(SYSTEM_INSTALLED_APP_LOCATION)
                || !path.endsWith(APK_FILE_EXTENSION)) {
            return false;
        }
        return true;
    }
}
