package com.bratavio.platform.model

import android.os.Environment
import com.bratavio.core.Logger2
import com.bratavio.core.ResourceUtils2
import com.bratavio.core.StringRes
import java.io.File
import java.util.Comparator
import java.util.LinkedHashMap
import java.util.Locale
import java.util.regex.Pattern

object BoostHelper {
    private val CACHE_PATH_PATTERN = Pattern.compile("(.+/Android/data/(.+?)/cache/).+$")

    private const val UNIT_DIVISOR = 1024
    /**
     * Ends with a separator, so package folder names can be appended directly.
     */
    var BASE_PATH = "${Environment.getExternalStorageDirectory()}${File.separator}Android${File.separator}data${File.separator}"
        private set
    private var FIRST_LEVEL = 1
    private var SECOND_LEVEL = 2
    private var THIRD_LEVEL = 3
    var FILE_SIZE_COMPARATOR: Comparator<File> = Comparator { file1, file2 -> compareBySize(file1, file2) }
        private set

    /**
     * This method is used to fetch the junk files from the internal storage or sd card
     * @param path location of the the file from where junk file needs to be scanned
     * @return List of file objects
     */
    fun collectJunkFiles(path: String): List<File> {
        val junkFileList = mutableListOf<File>()
        val file = File(path)

        if (file.exists()) {
            // A path that ends with a separator is expected, since child names are appended to it
            // as is; recursive calls add that separator.
            val fileList = file.list() ?: return junkFileList

            for (fileName in fileList) {
                val tempFile = File(path + fileName + File.separator)
                if (tempFile.isDirectory) {
                    junkFileList.addAll(collectJunkFiles(tempFile.absolutePath + File.separator))
                } else {
                    // The suffix match is case-sensitive, so ".LOG" is not collected.
                    if (tempFile.name.endsWith(".tmp") || tempFile.name.endsWith(".temp") || tempFile.name.endsWith(".log")) {
                        junkFileList.add(tempFile)
                    }
                }
            }
        }
        return junkFileList
    }

    /**
     * This method is used to delete the scanned junk files from the file system
     * @param totalJunkFiles list of the junk files object which need to be deleted from file system
     */
    fun deleteJunkFiles(totalJunkFiles: List<File>) {
        try {
            // Return values of delete() are ignored; an exception stops the remaining deletions.
            totalJunkFiles.forEach {
                if (it.isDirectory) {
                    deleteRecursively(it)
                } else {
                    it.delete()
                }
            }
        } catch (e: Exception) {
            if (Logger2.loggingEnabled) {
                Logger2.logWithThrowable("PHONE_BOOST", 1, "BoostHelper" + "clearApplicationData ", e)
            }
        }
    }

    /**
     * Deletes the given file or directory together with its contents
     */
    fun deleteRecursively(f: File?) {
        if (f != null && f.listFiles() != null)
            // Children go first because a directory that still has entries cannot be deleted.
            for (c in f.listFiles()!!) {
                if (c.isFile)
                    c.delete()
                else
                    deleteRecursively(c)
            }
        // A null argument fails here, so callers must pass a file.
        f!!.delete()
    }

    /**
     * This method is used to calculate size of directory
     * @param dir directory if which size need to be calculated
     * @return size of directory in long
     */
    fun calculateSize(dir: File?): Long {
        var size: Long = 0
        // Unreadable or unlistable directories count as zero bytes.
        if (dir != null && dir.canRead() && dir.listFiles() != null) {
            for (child in dir.listFiles()!!) {
                size += if (child != null && child.isFile) child.length() else calculateSize(child)
            }
        }

        return size
    }

    fun findApkFiles(path: String): List<File> {
        val apkFileList = mutableListOf<File>()
        val file = File(path)

        if (file.exists()) {
            val fileList = file.list() ?: return apkFileList

            for (fileName in fileList) {
                val tempFile = File(path + fileName + File.separator)
                if (tempFile.isDirectory) {
                    apkFileList.addAll(findApkFiles(tempFile.absolutePath + File.separator))
                } else {
                    if (tempFile.name.endsWith(".apk")) {
                        apkFileList.add(tempFile)
                    }
                }
            }
        }
        return apkFileList
    }


    fun formatSize(size: Long): String {
        // Result carries no unit; e.g. 5242880 bytes is 5120 KB, 5.0 MB and about 0.005 GB, giving
        // "5.00".
        val calculatedSize = (size / UNIT_DIVISOR)
        return if (calculatedSize > 0) {
            val calculatedLevel2Size = (calculatedSize / 1024f)
            if (calculatedLevel2Size > 0) {
                val calculateLevel3Size = calculatedLevel2Size / UNIT_DIVISOR
                if (calculateLevel3Size >= 1) {
                    String.format("%3.2f", calculateLevel3Size)
                } else {
                    val formattedValue = String.format(Locale.US, "%3.2f", calculatedLevel2Size)
                    // Between 1 KB and about 5 KB the MB value rounds to "0.00", so whole
                    // kilobytes are shown instead, e.g. 3072 bytes gives "3".
                    if (formattedValue == "0.00")
                        String.format("%d", calculatedSize.toInt())
                    else
                        String.format("%3.2f", calculatedLevel2Size)
                }
            } else {
                String.format("%d", calculatedSize.toInt())
            }
        } else {
            String.format("%d", size.toInt())
        }
    }

    fun formatSizeInUse(value: Float): String {
        // The value is taken as megabytes; above 1024 it is shown in GB with two decimals, e.g.
        // 2048 gives "2.00".
        return if (value > UNIT_DIVISOR) {
            ("" + String.format("%.02f", (value / UNIT_DIVISOR)) + " " + ResourceUtils2.getString2(StringRes.lbl_gb_in_use))
        } else ("" + value + " " + ResourceUtils2.getString2(StringRes.lbl_mb_in_use))
    }

    /**
     * This method is used to calculate and format the bytes to presenting
     * @param size in bytes as long
     * @return formatted string with units (KB/MB/GB etc)
     */
    fun formatBytesWithUnit(size: Long): String {
        val calculatedSize = size / 1024
        return if (calculatedSize > 0) {
            val calculatedLevel2Size = (calculatedSize / 1024f)
            if (calculatedLevel2Size > 0) {
                val calculateLevel3Size = calculatedLevel2Size / 1024f
                if (calculateLevel3Size >= 1) {
                    String.format("%3.2f GB", calculateLevel3Size)
                } else {
                    val formattedValue = String.format(Locale.US, "%3.2f MB", calculatedLevel2Size)
                    // Sizes from 1 KB to about 5 KB round to "0.00 MB" and are shown as "0MB",
                    // e.g. 1536 bytes.
                    if (formattedValue == "0.00 MB")
                        "0MB"
                    else
                        String.format("%3.2f MB", calculatedLevel2Size)
                }
            } else {
                String.format(" %d KB", calculatedSize.toInt())
            }
        } else {
            // Under 1 KB the raw byte count is kept, e.g. 1023 gives " 1023B".
            String.format(" %dB", size.toInt())
        }
    }

    fun getPerAppCleanableCache(): HashMap<File, Long> {
        val cacheHashMap = LinkedHashMap<File, Long>()
        val file = File(BASE_PATH)
        if (file.exists()) {
            val fileList = file.list() ?: return cacheHashMap
            for (fileName in fileList) {
                // The filter's dir argument is the package folder itself, so only the first subdirectory
                // whose name contains "cache" in any letter case is measured per package.
                val tempFiles = File("$BASE_PATH$fileName${File.separator}").list { dir, name -> isCacheDirectory(dir, name) }
                if (tempFiles != null && tempFiles.isNotEmpty()) {
                    val cacheDir = File("$BASE_PATH$fileName${File.separator}${tempFiles[0]}")
                    val dirSize = calculateSize(cacheDir)

                    // Caches under 1 KB are left out of the result.
                    if (dirSize / 1024 > 0) {
                        cacheHashMap[cacheDir] = dirSize
                    }
                }
            }
        }

        // Entries are re-inserted largest first; the LinkedHashMap keeps that order when callers
        // iterate the returned map.
        val sortedMap = cacheHashMap.entries.sortedByDescending { it.value }
        cacheHashMap.clear()
        sortedMap.forEach {
            cacheHashMap[it.key] = it.value
        }
        return cacheHashMap
    }

    /**
     * Returns the unit suffix (B/KB/MB/GB) for the given size; the formats carry no value placeholder.
     */
    fun formatBytesShort(size: Long): String {
        // Picks only the unit; e.g. 3072 bytes is 3 KB, whose MB value rounds to "0.00", so " KB"
        // is returned.
        val calculatedSize = size / 1024
        return if (calculatedSize > 0) {
            val calculatedLevel2Size = (calculatedSize / 1024f)
            val formattedValue = String.format(Locale.US, "%3.2f", calculatedLevel2Size)
            if (formattedValue != "0.00" && String.format("%3.2f", calculatedLevel2Size) != "0") {
                if (calculatedLevel2Size > 0) {
                    val calculateLevel3Size = calculatedLevel2Size / 1024
                    val formattedValueLevel3 = String.format("%3.2f", calculateLevel3Size)

                    // Below about 5.12 MB the GB value rounds to "0.00", so MB is chosen rather
                    // than GB.
                    if (formattedValueLevel3 == "0.00" || String.format("%3.2f", calculateLevel3Size) == "0") {
                        return String.format(" MB", calculatedLevel2Size.toInt())
                    }
                    if (calculateLevel3Size >= 1) {
                        String.format(" GB", calculateLevel3Size)
                    } else {
                        String.format(" MB", calculatedLevel2Size)
                    }
                } else {
                    String.format(" KB", calculatedSize.toInt())
                }
            } else {
                String.format(" KB", calculatedSize.toInt())
            }

        } else {
            String.format(" B", size.toInt())
        }
    }


    private fun isCacheDirectory(dir: File, name: String): Boolean {
        return File(dir, name).isDirectory && name.lowercase(Locale.getDefault()).contains("cache")
    }

    private fun compareBySize(file1: File, file2: File): Int {
        // Arguments are swapped to sort largest first.
        return file2.length().compareTo(file1.length())
    }

    /**
     * This method is used to list the all dir and files recursively from the root directory and its sub directories
     * @param path location of the the file from where junk file needs to be scanned
     * @return List of file objects
     */
    fun listAllFiles(path: String): List<File> {
        val files = mutableListOf<File>()
        val file = File(path)

        if (file.exists()) {
            val fileList = file.list() ?: return files

            for (fileName in fileList) {
                val tempFile = File(path + fileName + File.separator)
                if (tempFile.isDirectory) {
                    files.addAll(listAllFiles(tempFile.absolutePath + File.separator))
                } else {
                    files.add(tempFile)
                }
            }
        }
        return files
    }

}
