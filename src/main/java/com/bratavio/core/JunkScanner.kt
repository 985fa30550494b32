/*
 * Each scan builds one BoostGroup from files found by BoostHelper. Per-app caches yield one
 * FileItem per owning package, and obsolete APKs yield one FileItem per file. Temp files and
 * thumbnails are each folded into a single FileItem that carries the whole file list. A group and
 * its items always share one group ID from the matching getter, and the group total is summed
 * during the same scan. The scans are independent of one another, and the object keeps no state
 * between calls beyond the four ID strings.
 */
package com.bratavio.core

import android.graphics.drawable.Drawable
import android.os.Environment

import com.bratavio.platform.model.BoostHelper

import java.io.File
import java.util.Collections

/**
 * Scans the file system for junk (per-app caches, obsolete APKs, thumbnails and
 * temp files) and returns each kind as a group of the scanned files.
 */
object JunkScanner {

    //Group IDs
    private var cache_id = "cache_junk"
    private var obApk_id = "obApk_junk"
    private var temp_id = "temp_junk"
    private var thumbnail_id = "thumbnail_junk"

    /**
     * Recomputed on every read; the result of DataUsageTracker.measureElapsed is not cached.
     */
    val fileFlags: Int
        get() = DataUsageTracker.measureElapsed(true, true)

    /**
     * Scans the device for cleanable per-app cache files
     *
     * @return single BoostGroup object with filename and size
     */
    fun scanCacheJunk(): BoostGroup {
        val fileItems = ArrayList<FileItem>()

        val cacheFilterd = BoostHelper.getPerAppCleanableCache()
        var totalSize = 0L
        for (file in cacheFilterd.keys) {
            // A null size in the map makes the !! throw a NullPointerException and aborts the
            // whole scan.
            val size = (cacheFilterd[file] as Long?)!!.toLong()
            // The total is added before the own-package check below, so the group size also counts
            // this app's cache even though no item is listed for it.
            totalSize += size
            // The folder right below the base path is the owning package
            val path = file.absolutePath.replace(BoostHelper.BASE_PATH, "")
            val pkg = path.substring(0, path.indexOf(File.separator))
            if (pkg != AppController.getAppContext()
                            .getPackageName()) {
                // Falls back to the fixed label "App" when the package can't be resolved.
                val filename = getAppLabel(pkg)
                fileItems += FileItem(getCacheId(), filename, size.toString(), 0, size, file)
            }
        }

        return BoostGroup(getCacheId(), ResourceUtils2.getString2(StringRes.junk_list_cache_files), AppController.getAppContext().getString(StringRes.junk_list_cache_files_info).toString(),
                totalSize, fileItems)
    }

    /**
     * Scans the device for Obsolete APK Files
     *
     * @return single BoostGroup with filename and size
     */
    fun scanObsoleteApks(): BoostGroup {
        val fileItems = ArrayList<FileItem>()
        val apks = BoostHelper.findApkFiles(
                Environment.getExternalStorageDirectory().toString() + File.separator
        ) as ArrayList<File>
        var totalSize = 0L

        // Sorts in place so the items are added in comparator order.
        Collections.sort(apks, BoostHelper.FILE_SIZE_COMPARATOR)
        for (file in apks) {
            val size = file.length()
            totalSize += size
            fileItems.add(
                    FileItem(getObApkId(), file.absolutePath, size.toString(), 0, size, file)
            )
        }

        return BoostGroup(getObApkId(), ResourceUtils2.getString2(StringRes.junk_list_obsolete_apks), AppController.getAppContext().getString(StringRes.junk_list_obsolete_apks_info).toString(),
                totalSize,
                fileItems)
    }

    fun extractPackageName(file: File): String {
        // Same derivation as in scanCacheJunk, and it throws on the same path shapes.
        val path = file.absolutePath.replace(BoostHelper.BASE_PATH, "")
        return path.substring(0, path.indexOf(File.separator))
    }

    private fun getAppLabel(pkg: String): String {
        // Any lookup failure, such as an uninstalled package, is caught here rather than ending
        // the scan.
        try {
            return AppController.getInstance().context.packageManager.getApplicationInfo(pkg, 0)
                    .loadLabel(AppController.getInstance().context.packageManager).toString()
        } catch (e: Exception) {
            return "App"
        }

    }

    /**
     * Retrieve the application icon drawable using the apk file path
     *
     * @return icon drawable
     */
    fun loadApkIcon(apkPath: String): Drawable? {
        try {
            val pm = AppController.getAppContext().packageManager
            // An unparseable archive gives null, and the !! turns that into an exception caught
            // below, so callers get null.
            val info = pm.getPackageArchiveInfo(apkPath, 0)!!
            val appInfo = info.applicationInfo
            // Pointing both source paths at the archive lets loadIcon read resources from the APK
            // file itself.
            appInfo.sourceDir = apkPath
            appInfo.publicSourceDir = apkPath
            return appInfo.loadIcon(pm)
        } catch (e: Exception) {
            return null
        }

    }

    /**
     * Scans for junk Temp files on the device and sums up their sizes
     *
     * @return single BoostGroup object with filename and size
     */
    fun scanTempFiles(): BoostGroup {
        val fileItems = ArrayList<FileItem>()
        // A null list throws here, before any size is counted.
        val temp = (BoostHelper.collectJunkFiles(
                Environment.getExternalStorageDirectory().toString() + File.separator
        ) as ArrayList<File>?)!!

        var totalSize = 0L
        for (file in temp) {
            totalSize += file.length()
        }
        // One item stands for all temp files, with the summed size and a fixed display name.
        fileItems += FileItem(getTempId(), "Temp files", totalSize.toString(), Drawables3.icon_tmp, totalSize, temp)
        return BoostGroup(getTempId(), ResourceUtils2.getString2(StringRes.junk_list_junk_files), AppController.getAppContext().getString(StringRes.junk_list_junk_files_info).toString(),
                totalSize, fileItems)
    }

    fun getObApkId(): String {
        return obApk_id
    }

    fun getTempId(): String {
        return temp_id

    }

    fun getCacheId(): String {
        return cache_id

    }

    /**
     * Scans for thumbnail files on the device
     *
     * @return single boostgroup object with filename and size
     */
    fun scanThumbnails(): BoostGroup {
        val fileItems = ArrayList<FileItem>()
        val path = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DCIM
        ).toString() + File.separator + ".thumbnails" + File.separator
        val thumbDir = File(path)
        var totalSize = 0L
        // With no .thumbnails folder, the group is returned with size 0 and no items.
        if (thumbDir.exists()) {
            var files: ArrayList<File>? = BoostHelper.listAllFiles(
                    Environment.getExternalStoragePublicDirectory(
                            Environment.DIRECTORY_DCIM
                    ).toString() + File.separator + ".thumbnails" + File.separator
            ) as ArrayList<File>?
            val size = BoostHelper.calculateSize(thumbDir)
            totalSize += size

            var fileItem: FileItem? = null

            // If listing fails but the folder exists, the group keeps the folder size yet has no
            // item.
            if (files != null) {
                for (file in files) {

                }
                fileItem = FileItem(getThumbnailId(), "Thumnails", size.toString(),
                        Drawables3.icon_thumbnails, size, files)

            }

            if (fileItem != null)
                fileItems.add(fileItem)
        }



        return BoostGroup(getThumbnailId(), ResourceUtils2.getString2(StringRes.junk_list_thumbnails), AppController.getAppContext().getString(StringRes.junk_list_thumbnails_info).toString(),
                totalSize,
                fileItems)
    }

    fun getThumbnailId(): String {
        return thumbnail_id
    }
}
