/*
 * Runs real file scans and cleans against Robolectric's external storage, polling until
 * CleanManager's background thread posts its results. The helpers turn RecyclerView rows into
 * plain maps of folder or file name to select state. Assertions therefore check what the screen
 * shows, not adapter internals. The first test goes through the whole clean. The second checks the
 * two ways GarbageActivity starts its own scan.
 */
package com.quadaTix.superclean

import android.Manifest
import android.app.Activity
import android.os.Environment
import android.os.Looper.getMainLooper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.jeremyliao.liveeventbus.LiveEventBus
import com.quadaTix.superclean.activity.GarbageActivity
import com.quadaTix.superclean.clean.CleanCompleteActivity
import com.quadaTix.superclean.clean.CleanResult
import com.quadaTix.superclean.clean.CleaningActivity
import com.quadaTix.superclean.fragment.CleanFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

/** Phone garbage scan, its details, the WeChat scan and the clean, from MainActivity's clean page. */
@RunWith(RobolectricTestRunner::class)
class CleanFlowTest {
    /**
     * A getter, so the storage path is fetched on each use and never kept across tests.
     */
    private val root get() = Environment.getExternalStorageDirectory().absoluteFile

    /**
     * Each file gets 10 zero bytes, so sizes add up in tens: three garbage files show as 30 B.
     */
    private fun files(vararg paths: String) = paths.map { p ->
        File(root, p).apply { parentFile!!.mkdirs(); writeBytes(ByteArray(10)) }
    }

    private fun idle(ms: Long = 0) = shadowOf(getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** Idles the main looper until [done] (scans and cleans run on CleanManager's thread). */
    private fun waitFor(what: String, done: () -> Boolean) {
        // Wall-clock limit, because the background thread moves on by real time, not looper time.
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            if (System.currentTimeMillis() > end) throw AssertionError("timed out: $what")
            idle(); Thread.sleep(10)
        }
        // After the condition holds, 100 ms more runs any UI updates that were posted with a
        // delay.
        idle(100)
    }

    private fun cleanPage(): CleanFragment {
        // Granted before MainActivity is built, so no permission dialog comes up in front of the
        // page.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Lets the pager attach CleanFragment before the fragment manager is searched.
        idle(100)
        return main.supportFragmentManager.fragments.filterIsInstance<CleanFragment>().single()
    }

    private fun <T : Activity> next(from: Activity, type: Class<T>): T {
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(type.name, intent.component!!.className)
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /**
     * Gathers every TextView's text in the subtree, depth first, so a row can be matched by any of
     * its labels.
     */
    private fun View.texts(): List<String> = when (this) {
        is TextView -> listOf(text.toString())
        is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }

    private fun RecyclerView.row(text: String) =
        (0 until childCount).map { getChildAt(it) }.first { r -> r.texts().any { it.endsWith(text) } }

    /** Shown rows in order: folder (relative to storage) or "  file name" -> its select mark. */
    private fun rows(list: RecyclerView) = (0 until list.childCount).map { list.getChildAt(it) }.associate { r ->
        val group = r.findViewById<TextView>(R.id.groupName)
        // Group rows show an absolute path, cut here to the part under storage. File rows get two
        // leading spaces, so a file name never clashes with a folder key. associate keeps screen
        // order, which the index checks below depend on.
        if (group != null) File(group.text.toString()).toRelativeString(root) to r.findViewById<View>(R.id.groupSelect).isSelected
        else "  " + r.findViewById<TextView>(R.id.fileName).text to r.findViewById<View>(R.id.childSelect).isSelected
    }

    @Test
    fun scanThenDetailsThenCleanDeletesTheSelectedFiles() {
        // Only the first three files are named. keep.txt is neither garbage by extension nor
        // inside a cache folder, so it must stay out of the 30 B.
        val (a, b, c) = files("Download/a.apk", "Download/b.apk", "logs/c.log", "Documents/keep.txt")
        val clean = cleanPage()
        val page = clean.mViewBinding
        page.btnGarbageScanning.performClick()
        // The scan is done once the button's label turns from scan to view details.
        waitFor("scan") { page.btnGarbageScanning.text == clean.getString(R.string.text_look_garbage_info) }
        assertEquals(clean.getString(R.string.text_cleanable_waste), page.garbageTitle.text)
        assertEquals("30 B", page.garbageCount.text)

        Thread.sleep(600) // RxView lets one click through per 500 ms
        page.btnGarbageScanning.performClick()
        idle()
        val garbage = next(clean.requireActivity(), GarbageActivity::class.java)
        idle(100)
        val list = garbage.findViewById<RecyclerView>(R.id.garbageList)
        val button = garbage.findViewById<TextView>(R.id.btClean)
        // Each group starts selected, because FileInfo starts selected. The groups start
        // collapsed, so only folder rows show.
        assertEquals(mapOf("Download" to true, "logs" to true), rows(list))
        assertEquals("一键清理 30 B", button.text)

        list.row("Download").performClick()
        idle(100)
        val shown = rows(list).keys.toList()
        val at = shown.indexOf("Download")
        // The two files follow their folder row, but their order is not fixed, so they are
        // compared as a set.
        assertEquals(setOf("  a.apk", "  b.apk"), shown.subList(at + 1, at + 3).toSet())
        list.row("Download").findViewById<View>(R.id.groupSelect).performClick()
        idle(100)
        // Unselecting the group unselects every file in it, while the other group is untouched.
        assertEquals(mapOf("Download" to false, "  a.apk" to false, "  b.apk" to false, "logs" to true), rows(list))
        list.row("Download").findViewById<View>(R.id.groupSelect).performClick()
        // Reselecting the group, then unselecting one file, leaves the group marked as selected.
        list.row("b.apk").findViewById<View>(R.id.childSelect).performClick()
        idle(100)
        assertEquals(mapOf("Download" to true, "  a.apk" to true, "  b.apk" to false, "logs" to true), rows(list))

        var cleaned = false
        val cleanEnd = Observer<CleanResult> { cleaned = true }
        // The clean counts as ended once a CleanResult arrives on this channel. The observer is
        // removed afterwards, so it does not outlive the test.
        LiveEventBus.get("GarbageClean", CleanResult::class.java).observeForever(cleanEnd)
        button.performClick()
        waitFor("clean") { cleaned }
        LiveEventBus.get("GarbageClean", CleanResult::class.java).removeObserver(cleanEnd)
        // Only b.apk was unselected, so a.apk and c.log are deleted and b.apk remains.
        assertEquals(listOf(false, true, false), listOf(a, b, c).map { it.exists() })
        val cleaning = next(garbage, CleaningActivity::class.java)
        assertEquals("清理中", cleaning.findViewById<TextView>(R.id.tvDoing).text)
        // Five idle seconds let the cleaning screen's delay run, after which it starts the
        // completion screen.
        idle(5000)
        val complete = next(cleaning, CleanCompleteActivity::class.java)
        assertEquals("清理完成", complete.findViewById<TextView>(R.id.tvRes).text)
        // Back on the clean page, the size label and button label reset after the clean.
        assertEquals("清理完成", page.garbageCount.text)
        assertEquals(clean.getString(R.string.text_garbage_scan), page.btnGarbageScanning.text)
    }

    /** GarbageActivity scans by itself in WeChat mode and when opened before any scan finished. */
    @Test
    fun weChatItemAndDetailsWithoutResultScanThemselves() {
        // Two files sit under scanWechat's roots and one is an ordinary apk, each 10 B.
        files("tencent/MicroMsg/abc/voice.amr", "Android/data/com.tencent.mm/cache/c.dat", "Download/x.apk")
        val clean = cleanPage()
        val functions = clean.mViewBinding.functionList
        functions.scrollToPosition(2) // two rows fit: bring WeChat's into view
        idle(100)
        functions.row("微信专清").performClick()
        idle()
        val weChat = next(clean.requireActivity(), GarbageActivity::class.java)
        assertTrue("微信专清" in weChat.window.decorView.texts())
        // That scan accepts every file under its two roots: 20 B, with voice.amr's folder and the
        // cache folder as groups.
        waitFor("WeChat scan") { weChat.findViewById<TextView>(R.id.btClean).text == "一键清理 20 B" }
        assertEquals(mapOf("tencent/MicroMsg/abc" to true, "Android/data/com.tencent.mm/cache" to true),
            rows(weChat.findViewById(R.id.garbageList)))

        // Opening the details with another function id runs the plain garbage scan. x.apk matches
        // by extension, and c.dat sits in a cache folder, so again 20 B; voice.amr matches
        // neither.
        clean.openGarbageActivity(clean.getString(R.string.function_id_mobile_acceleration))
        val garbage = next(clean.requireActivity(), GarbageActivity::class.java)
        waitFor("garbage scan") { garbage.findViewById<TextView>(R.id.btClean).text == "一键清理 20 B" }
        assertEquals(mapOf("Download" to true, "Android/data/com.tencent.mm/cache" to true),
            rows(garbage.findViewById(R.id.garbageList)))
    }
}
