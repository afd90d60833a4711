package com.valtavik.clean

import android.content.Context
import android.os.Environment
import java.io.File
import java.util.concurrent.Executors

/**
 * Scans external storage and deletes files, all on one background thread.
 * Scan results map each file's parent folder path to the files found in it.
 */
class CleanManager private constructor(context: Context) {

    private val appContext: Context = context.applicationContext

    private val executor = Executors.newSingleThreadExecutor { Thread(it, "CleanManager").apply { isDaemon = true } }

    /** Log, temporary and installer files anywhere, plus every file inside a cache folder. */
    fun scanGrabage(cb: ScanCallBack) = scan(cb, listOf("")) { file, root ->
        file.extension.lowercase() in GARBAGE_EXT ||
            generateSequence(file.parentFile) { it.parentFile }.takeWhile { it != root }
                .any { it.name in CACHE_DIRS }
    }

    fun scanWechat(cb: ScanCallBack) =
        scan(cb, listOf("tencent/MicroMsg", "Android/data/com.tencent.mm")) { _, _ -> true }

    fun getImgData(cb: ScanCallBack) = scan(cb, listOf("")) { file, _ -> file.extension.lowercase() in IMAGE_EXT }

    fun getVideoData(cb: ScanCallBack) = scan(cb, listOf("")) { file, _ -> file.extension.lowercase() in VIDEO_EXT }

    /** Deletes the selected files of the list; a null list only finishes. */
    fun clean(files: List<FileInfo>?, cb: CleanCallBack) {
        executor.execute {
            files?.filter { it.isSelect }?.forEach {
                File(it.path).delete()
                cb.onCleaning(it)
            }
            cb.onCleanFinish()
        }
    }

    /**
     * The walk shared by all scans: visits the files under each folder (relative to external
     * storage; missing folders give nothing), reports each accepted file once and groups it by
     * its parent folder.
     */
    private fun scan(cb: ScanCallBack, dirs: List<String>, accept: (File, File) -> Boolean) {
        executor.execute {
            val storage = Environment.getExternalStorageDirectory().absoluteFile
            val result = HashMap<String, ArrayList<FileInfo>>()
            val seen = HashSet<String>()
            for (dir in dirs) {
                val root = if (dir.isEmpty()) storage else File(storage, dir)
                root.walkTopDown().filter { it.isFile && accept(it, root) && seen.add(it.absolutePath) }.forEach {
                    val info = FileInfo(it.absolutePath, it.length())
                    result.getOrPut(it.parent) { ArrayList() }.add(info)
                    cb.onScaning(info)
                }
            }
            cb.onScanFinish(result)
        }
    }

    companion object {
        private val GARBAGE_EXT = setOf("log", "tmp", "apk")
        private val CACHE_DIRS = setOf("cache", ".thumbnails")
        private val IMAGE_EXT = setOf("jpg", "jpeg", "png", "gif", "webp", "bmp")
        private val VIDEO_EXT = setOf("mp4", "3gp", "mkv", "avi", "mov", "webm")

        @Volatile
        private var instance: CleanManager? = null

        @JvmStatic
        fun getInstance(context: Context): CleanManager =
            instance ?: synchronized(this) { instance ?: CleanManager(context).also { instance = it } }
    }
}
