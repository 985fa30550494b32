/*
 * Builds storage paths and files for captured anti-theft media, removes the app's media folders,
 * and creates a share intent for a captured image. prepareMediaTarget picks a storage root by
 * falling back from the eMMC/external path to the first writable path and then to internal app
 * storage, using isMemoryLow to reject roots without enough free space. It then creates the media
 * folder under that root and returns a timestamped file path in a MediaTarget. The remaining
 * helpers are independent file utilities: recursive delete, directory creation, and writing a byte
 * array.
 */
package com.bratavio.core

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.net.Uri
import androidx.core.content.FileProvider
import com.bratavio.sdk.intruder.NullPathException
import com.bratavio.lib.io.QhFileException
import com.bratavio.sdk.intruder.MemoryFullException
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date

object FileUtils {

    /**
     * Both folder names are removed by deleteAllAppFolders, but prepareMediaTarget only writes
     * into the FOLDER_ANTITHEFT_NAME folder.
     */
    const val FOLDER_LOCK_INTRUDER_NAME = ".ATIntruder"
    private const val FOLDER_ANTITHEFT_NAME=".ATMedia"
    private val FOLDER_PARENT =
        AppConstants6.APP_NAME_FOR_PARENT_FOLDER

    private const val PREFIX_IMAGE = "IMG"
    private const val PREFIX_AUDIO = "AUD"
    private const val PREFIX_VIDEO = "VID"
    private const val IMG_EXTENSION = ".webp"
    /**
     * Audio and video share the ".3gp" extension, so only the AUD/VID prefix tells their files
     * apart.
     */
    private const val VID_EXTENSION: String =".3gp"
    private const val AUD_EXTENSION: String = ".3gp"
    private val audioManager: AudioManager
    /**
     * Holds the result of prepareMediaTarget, which sets only storageType and path; status and
     * label keep their defaults here.
     */
    class MediaTarget {
        @JvmField var storageType = 0
        var path: String? = null
        var status = 0
        @JvmField var label: String? = null
    }
    init {
        audioManager =
            AppController.getAppContext().getSystemService(Context.AUDIO_SERVICE) as AudioManager
    }

    /**
     * Returns the first entry of the writable storage list, or null when the list is null or
     * empty.
     */
    private val firstStoragePath: String?
        get() {
            var path: String? = null
            val pathList =
                EnginePathProvider.getWritableStoragePathList(AppController.getAppContext())
            if (pathList != null) {
                if (pathList.size > 0) {
                    path = pathList[0]
                }
            }
            return path
        }

    // Returns true when the free space at path is below what the media type needs.
    private fun isMemoryLow(type: Int, path: String): Boolean {
        // Thresholds are in the same unit as getAvailableSizeOfPath: 40000 for types 4 and 7,
        // 160000 for 5, 2000000 for 6. For example, 100000 free is enough for an image but too
        // little for audio. Any other type is never treated as low.
        when (type) {
            // image
            4 -> if (40000L > EnginePathProvider.getAvailableSizeOfPath(
                    path
                )
            ) {
                if (Logger2.loggingEnabled) {
                    Logger2.logMessage(
                        "ANTITHEFT",
                        3,
                        "memory insuffient"
                    )
                }
                return true
            }
            // audio
            5 -> if (160000L > EnginePathProvider.getAvailableSizeOfPath(
                    path
                )
            ) {
                if (Logger2.loggingEnabled) {
                    Logger2.logMessage(
                        "ANTITHEFT",
                        3,
                        "memory insuffient"
                    )
                }
                return true
            }
            // video
            6 -> if (2000000L > EnginePathProvider.getAvailableSizeOfPath(
                    path
                )
            ) {
                if (Logger2.loggingEnabled) {
                    Logger2.logMessage(
                        "ANTITHEFT",
                        3,
                        "memory insuffient"
                    )
                }
                return true
            }
            7 -> if (40000L > EnginePathProvider.getAvailableSizeOfPath(
                    path
                )
            ) {
                if (Logger2.loggingEnabled) {
                    Logger2.logMessage(
                        "ANTITHEFT",
                        3,
                        "memory insuffient"
                    )
                }
                return true
            }
        }
        return false
    }

    /**
     * For each writable storage dir, deletes <dir>/<parent folder>/.ATIntruder and .ATMedia when
     * they exist as directories.
     */
    @JvmStatic
    fun deleteAllAppFolders() {
        val folderNames =
            arrayOf(FOLDER_LOCK_INTRUDER_NAME, FOLDER_ANTITHEFT_NAME)
        val paths = EnginePathProvider.listWritableStorageDirs()
        for (path in paths) {
            val filePath =
                if (path != null)
                    path + NewsFile.PATH_SEPARATOR + FOLDER_PARENT + NewsFile.PATH_SEPARATOR
                else
                    null
            for (name in folderNames) {
                val file = NewsFile(filePath!!, name)
                if (file.exists()  && file.isDirectory()) {
                    if (Logger2.loggingEnabled) {
                        Logger2.logMessage(
                            "ANTITHEFT",
                            1,
                            "Antitheft deleteAllAppFolders $name  Path : $filePath"
                        )
                    }
                    // A failed delete is only logged, so the loop still tries the remaining
                    // folders and storage dirs.
                    try {
                        file.delete(AppController.getAppContext())
                    } catch (e: IOException) {
                        if (Logger2.loggingEnabled) {
                            Logger2.logMessage(
                                "ANTITHEFT",
                                5,
                                "Antitheft deleteAllAppFolders IOException"
                            )
                        }
                    } catch (e: QhFileException) {
                        if (Logger2.loggingEnabled) {
                            Logger2.logMessage(
                                "ANTITHEFT",
                                5,
                                "Antitheft deleteAllAppFolders QhFileException"
                            )
                        }
                    }
                }
            }
        }
    }


    /**
     * Throws NullPathException when no root is found, when the folder cannot be created, or when
     * the type is not 4, 5 or 6. Throws MemoryFullException when even internal storage is too
     * full.
     */
    @SuppressLint("SimpleDateFormat")
    @Throws(NullPathException::class, MemoryFullException::class)
    @JvmStatic
    fun  prepareMediaTarget(type: Int): MediaTarget {
        val target = MediaTarget()
        var path: String? = EnginePathProvider.getEmmcOrExternalPath()
        target.storageType = 3

        /* check for memory */
        if (null == path || isMemoryLow(type, path)) {
            path = firstStoragePath
            target.storageType = 3
            if (null == path || isMemoryLow(type, path)) {
                // Internal app storage is the last resort and the only case that sets storageType
                // to 2.
                path = AppController.getAppContext().filesDir.absolutePath
                target.storageType = 2
                if (null == path) {
                    throw NullPathException()
                }
                /* check for memory */
                if (isMemoryLow(type, path)) {
                    throw MemoryFullException()
                }
            }
        }
        // The media folder is <root>/<parent folder>/.ATMedia. It is created on demand, and a
        // failed mkdirs is reported as NullPathException.
        val savedMediaPath =
            path + NewsFile.PATH_SEPARATOR + FOLDER_PARENT + NewsFile.PATH_SEPARATOR + FOLDER_ANTITHEFT_NAME
        val mediaFolder = NewsFile(savedMediaPath)
        if (!mediaFolder.exists()) {
            if (!mediaFolder.mkdirs(AppController.getAppContext())) {
                throw NullPathException()
            }
        }
        // Names have one-second resolution. Two targets of the same type prepared within the same
        // second get the same path.
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
        val mediaFile: NewsFile
        // Type 7 passes isMemoryLow but has no branch here, so it ends in NullPathException after
        // the folder has already been created.
        when (type) {
            4 -> mediaFile =
                NewsFile(mediaFolder.absolutePath + NewsFile.PATH_SEPARATOR + PREFIX_IMAGE + timeStamp + IMG_EXTENSION)
            5 -> mediaFile =
                NewsFile(mediaFolder.absolutePath + NewsFile.PATH_SEPARATOR + PREFIX_AUDIO + timeStamp + AUD_EXTENSION)
            6 -> mediaFile =
                NewsFile(mediaFolder.absolutePath + NewsFile.PATH_SEPARATOR + PREFIX_VIDEO + timeStamp + VID_EXTENSION)
            else -> throw NullPathException()
        }
        target.path = mediaFile.absolutePath
        return target
    }

    /**
     * Path must be non-null, since File(path) throws on null. The file must also lie inside a
     * location configured for the FileProvider, or getUriForFile throws IllegalArgumentException.
     */
    @JvmStatic
    fun createShareIntent(path: String?): Intent {
        IntentHelper.collapseNotificationDrawer(AppController.getAppContext())
        val imageUris = ArrayList<Uri?>()
        val imgFile = File(path)
        // The authority packageName + ".provider" has to match the FileProvider declared in the
        // app manifest.
        imageUris.add(FileProvider.getUriForFile(AppController.getAppContext(), AppController.getAppContext().packageName + ".provider", imgFile))
        val packageNameFilter = ArrayList<String?>()
        // The "com.bratavio." prefix is passed to IntentHelper as the exclusive filter list for
        // the chooser.
        packageNameFilter.add("com.bratavio.")
        val shareInfo = ShareInfo()
        shareInfo.subject = ResourceUtils2.getString2(MessageResourceIds.phone_title_found_intruder)
        shareInfo.title = ResourceUtils2.getString2(MessageResourceIds.msg_share_via)
        shareInfo.contentType = "image/*"
        // ACTION_SEND_MULTIPLE is used with a list holding a single URI.
        shareInfo.action = Intent.ACTION_SEND_MULTIPLE
        shareInfo.exclusiveFilterList = packageNameFilter
        shareInfo.uriList = imageUris
        return IntentHelper.createChooserIntent(AppController.getAppContext(), shareInfo)
    }

    /* @return  storage type, or 0 when no storage path is available
     */
    val storageState: Int
        get() {
            var path: String? = EnginePathProvider.getEmmcOrExternalPath()
            // Returns 2 when the eMMC/external path exists and 3 when only the first writable path
            // exists. Unlike prepareMediaTarget, it does not check free space.
            var target: Int = 2
            if (null == path) {
                path = firstStoragePath
                target = 3
            }
            if (null == path) {
                return 0
            }
            return target
        }

    /**
     * Returns true for a missing file. Otherwise it returns true only if every child and the file
     * itself were deleted.
     */
    @JvmStatic
    fun deleteRecursive(file: File): Boolean {
        if (!file.exists()) {
            return true
        }
        val children = file.listFiles()
        var success = true
        if (children != null) {
            success = true
            for (child in children) {
                // deleteRecursive runs before the !success check, so every non-null child is still
                // attempted after an earlier failure.
                if (child == null || !deleteRecursive(child) || !success) {
                    success = false
                }
            }
        }
        // The parent delete is always attempted, even when a child failed, in which case it fails
        // for a non-empty directory.
        return file.delete() && success
    }

    /**
     * Returns null for a null or empty name. Otherwise it makes parent/name a directory; if a
     * regular file already exists there, it is left in place.
     */
    @JvmStatic
    fun resolveFile(name: String?, parent: File?): File? {
        if (android.text.TextUtils.isEmpty(name)) {
            return null
        }
        val result = File(parent, name!!)
        ensureDirectory(result, false)
        return result
    }

    /**
     * Only the directory is created. The returned file itself is not created.
     */
    @JvmStatic
    fun resolveSubFile(dirName: String?, fileName: String?, parent: File?): File? {
        if (android.text.TextUtils.isEmpty(dirName) || android.text.TextUtils.isEmpty(fileName)) {
            return null
        }
        return File(resolveFile(dirName, parent), fileName!!)
    }

    /**
     * Overwrites any existing content. Returns false on any IOException, including a missing
     * parent directory, and the stream is closed in every case.
     */
    @JvmStatic
    fun writeBytes(file: File, data: ByteArray): Boolean {
        var fileOutputStream: java.io.FileOutputStream? = null
        try {
            fileOutputStream = java.io.FileOutputStream(file)
            fileOutputStream.write(data)
            fileOutputStream.flush()
        } catch (e: IOException) {
            return false
        } finally {
            IoUtils2.closeQuietly(fileOutputStream)
        }
        return true
    }

    /**
     * With replaceFile true, a regular file in the way is deleted first. The mkdirs result is
     * ignored, so the returned File may still not be a directory.
     */
    @JvmStatic
    fun ensureDirectory(file: File, replaceFile: Boolean): File {
        if (replaceFile && file.exists() && !file.isDirectory) {
            file.delete()
        }
        if (!file.exists()) {
            file.mkdirs()
        }
        return file
    }
}
