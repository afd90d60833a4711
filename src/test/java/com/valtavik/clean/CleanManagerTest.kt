/*
 * Creates files under Robolectric's external storage and starts one CleanViewModel scan or clean.
 * It then idles the main looper until the matching LiveEventBus key posts a final result. Results
 * are reduced to folder paths relative to storage, each with its sorted file names. Every file is
 * 10 bytes, so a total size is ten times the number of files found. The tests show which folders
 * and extensions each scan takes, with extensions matched regardless of case.
 */
package com.valtavik.clean

import android.os.Environment
import android.os.Looper.getMainLooper
import androidx.lifecycle.Observer
import com.jeremyliao.liveeventbus.LiveEventBus
import com.quadaTix.superclean.clean.CleanResult
import com.quadaTix.superclean.clean.ScanResult
import com.quadaTix.superclean.viewmodel.CleanViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/** Runs each scan and the clean through CleanViewModel and the app's LiveEventBus callbacks. */
@RunWith(RobolectricTestRunner::class)
class CleanManagerTest {
    /**
     * A getter, so each use asks the environment for the directory again.
     */
    private val root: File get() = Environment.getExternalStorageDirectory().absoluteFile
    /**
     * Lazy, so the view model is made on first use, inside a running test where the application
     * exists.
     */
    private val vm by lazy { CleanViewModel(RuntimeEnvironment.getApplication()) }

    /**
     * Each file gets 10 zero bytes, with missing folders created first.
     */
    private fun files(vararg paths: String) = paths.map { p ->
        File(root, p).apply { parentFile!!.mkdirs(); writeBytes(ByteArray(10)) }
    }

    /** Starts the work, idles the main looper until [done] accepts a posted value (10 s bound). */
    private fun <T> await(key: String, type: Class<T>, done: (T) -> Boolean, start: () -> Unit): T {
        var got: T? = null
        // Keeps only the first value that done accepts; every other post, such as a progress one,
        // is ignored.
        val observer = Observer<T> { if (got == null && done(it)) got = it }
        // Observing before start() means a value posted straight away is not missed;
        // observeForever needs no lifecycle owner.
        LiveEventBus.get(key, type).observeForever(observer)
        start()
        val end = System.currentTimeMillis() + 10_000
        // Results arrive as main-thread posts, so each pass idles the looper to deliver them and
        // then sleeps 10 ms to let background work progress, bounded by 10 s of wall time.
        while (System.currentTimeMillis() < end) {
            shadowOf(getMainLooper()).idle()
            if (got != null) break
            Thread.sleep(10)
        }
        // Removed before returning so this observer does not keep receiving values in later calls.
        LiveEventBus.get(key, type).removeObserver(observer)
        return got ?: throw AssertionError("nothing finished on $key")
    }

    /**
     * The start block has CleanViewModel as its receiver, so callers name the scan method bare;
     * only the FINISH post ends the wait.
     */
    private fun scan(key: String, start: CleanViewModel.() -> Unit) =
        await(key, ScanResult::class.java, { it.scanType == ScanResult.ScanType.FINISH }) { vm.start() }

    /** Folder path relative to external storage -> sorted file names. */
    private fun ScanResult.groups() = result!!.map { (dir, list) ->
        File(dir).toRelativeString(root) to list.map { File(it.path).name }.sorted()
    }.toMap()

    @Test
    fun garbageScanFindsLogTmpApkAndCacheFiles() {
        files("logs/a.log", "Download/b.TMP", "Download/app.apk", "Android/data/x/cache/img.dat",
            "Android/data/x/cache/sub/deep.bin", "DCIM/.thumbnails/t.jpg",
            "Documents/keep.txt", "Documents/cache.txt")
        val r = scan("GarbageScan") { getPhoneGarbageInfo() }
        // Both Documents files are left out, including cache.txt, whose name contains cache but
        // whose folder does not. Android/data/x/cache/sub is its own group, so nested folders are
        // not merged into their parent.
        assertEquals(mapOf("logs" to listOf("a.log"), "Download" to listOf("app.apk", "b.TMP"),
            "Android/data/x/cache" to listOf("img.dat"), "Android/data/x/cache/sub" to listOf("deep.bin"),
            "DCIM/.thumbnails" to listOf("t.jpg")), r.groups())
        // Six files of 10 bytes give 60 bytes and a count of 6, and every found file starts
        // selected.
        assertEquals(60L, r.totalScanSize)
        assertEquals(6L, r.totalScanCount)
        assertTrue(r.result!!.values.flatten().all { it.isSelect })
    }

    @Test
    fun weChatScanEmptyWithoutFoldersThenListsThem() {
        files("other/x.log", "tencent/QQfile_recv/q.txt")
        // Neither of the first two files counts, so the scan posts an empty map rather than no
        // result.
        assertTrue(scan("WeChatScan") { getWeChatGarbage() }.result!!.isEmpty())
        files("tencent/MicroMsg/abc/voice.amr", "tencent/MicroMsg/img.jpg", "Android/data/com.tencent.mm/cache/c.dat")
        val r = scan("WeChatScan") { getWeChatGarbage() }
        assertEquals(mapOf("tencent/MicroMsg/abc" to listOf("voice.amr"), "tencent/MicroMsg" to listOf("img.jpg"),
            "Android/data/com.tencent.mm/cache" to listOf("c.dat")), r.groups())
        // Three files of 10 bytes each: 30.
        assertEquals(30L, r.totalScanSize)
    }

    @Test
    fun pictureScanFindsImagesOnly() {
        // The picture scan takes .JPG, .png and .webp, and skips .txt and .mp4.
        files("DCIM/Camera/a.JPG", "DCIM/Camera/b.png", "Pictures/c.webp", "Pictures/d.txt", "Movies/v.mp4")
        val r = scan("PictureScan") { getPictureGarbage() }
        assertEquals(mapOf("DCIM/Camera" to listOf("a.JPG", "b.png"), "Pictures" to listOf("c.webp")), r.groups())
        assertEquals(30L, r.totalScanSize)
    }

    @Test
    fun videoScanFindsVideosOnly() {
        // The video scan takes .MP4, .mkv and .3gp, and skips .jpg and .log.
        files("Movies/m.MP4", "Movies/n.mkv", "DCIM/o.3gp", "DCIM/p.jpg", "Movies/q.log")
        val r = scan("VideoScan") { getVideoGarbage() }
        assertEquals(mapOf("Movies" to listOf("m.MP4", "n.mkv"), "DCIM" to listOf("o.3gp")), r.groups())
        assertEquals(30L, r.totalScanSize)
    }

    /** Deleting the selected files and keeping the others is checked through the app: CleanFlowTest. */
    @Test
    fun cleanOfNoScanOnlyFinishes() {
        // Destructuring takes the one file created.
        val (a) = files("Download/a.apk")
        // A null result is passed, so there is nothing to delete. The clean still posts FINISH,
        // and the file stays on disk.
        val done = await("GarbageClean", CleanResult::class.java, { true }) { vm.cleanGarbage("GarbageClean", null) }
        assertEquals(CleanResult.CleanStatus.FINISH, done.cleanStatus)
        assertTrue(a.exists())
    }
}
