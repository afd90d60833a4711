/*
 * Opens the picture and video clean screens through MainActivity's function list, on real files in
 * Robolectric storage. It then checks the grouped grid, the viewer intent, the deletion of
 * selected files and the screens that follow. The remaining tests run the garbage divider and the
 * view animations directly, with no activity.
 */
package com.quadaTix.superclean

import android.Manifest
import android.content.Intent
import android.graphics.*
import android.graphics.drawable.BitmapDrawable
import android.os.Environment
import android.os.Looper.getMainLooper
import android.view.View
import android.view.animation.*
import android.widget.*
import androidx.recyclerview.widget.*
import com.chad.library.adapter.base.BaseNodeAdapter
import com.chad.library.adapter.base.entity.node.BaseNode
import com.quadaTix.superclean.activity.MediaCleanActivity
import com.quadaTix.superclean.adapter.*
import com.quadaTix.superclean.clean.*
import com.quadaTix.superclean.entity.*
import com.quadaTix.superclean.fragment.CleanFragment
import com.quadatix.commonlibrary.utils.SizeUtils.dp2px
import com.valtavik.clean.FileInfo
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric.buildActivity
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File
import java.time.Duration

/** Jobs 7 (picture and video clean) and 15 (list decorations, animations). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h900dp") // all rows on screen
class MediaCleanTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Defaults to 100 ms, so each call also runs short delayed posts such as list updates.
     */
    private fun idle(ms: Long = 100) = shadowOf(getMainLooper()).idleFor(Duration.ofMillis(ms))

    private fun waitFor(check: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        // Fails once ten wall-clock seconds pass, because the scan runs on CleanManager's own
        // thread.
        while (!check()) { assertTrue(System.currentTimeMillis() < end); idle(); Thread.sleep(10) }
    }

    /**
     * The !! makes a position that is not laid out fail at once, instead of returning a null view.
     */
    private fun RecyclerView.at(position: Int): View = findViewHolderForAdapterPosition(position)!!.itemView
    private fun View.find(id: Int): View = findViewById(id)!!
    private val RecyclerView.data get() = (adapter as BaseNodeAdapter).data
    /**
     * Only child nodes carry a FileInfo, so using this on a header node throws.
     */
    private val BaseNode.file get() = File((this as ChildWrapperNode).fileInfo!!.path)

    /** Taps [function] in MainActivity's list; MediaCleanActivity with its scan shown, groups expanded. */
    private fun open(function: Int, vararg paths: String): Pair<MediaCleanActivity, RecyclerView> {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // Every path gets the same 8×8 PNG bytes. The video scan matches by extension alone, so
        // v.mp4 still counts as a video.
        val png = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)
        for (p in paths) File(Environment.getExternalStorageDirectory(), p).apply { parentFile!!.mkdirs() }
            .outputStream().use { png.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val main = buildActivity(MainActivity::class.java).setup().get()
        idle()
        val functions = main.supportFragmentManager.fragments.filterIsInstance<CleanFragment>().single().mViewBinding.functionList
        val ids = (functions.adapter as WrapperBindingAdapter<*>).data.map { (it as FunctionEntity).functionId }
        // The row's adapter position is the index of the function's id in the adapter's data.
        functions.at(ids.indexOf(main.getString(function))).performClick()
        val media = buildActivity(MediaCleanActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        val list = media.findViewById<RecyclerView>(R.id.garbageList)!!
        // Waits for the scan to fill the list before any row is read.
        waitFor { list.data.isNotEmpty() }
        var i = 0
        // Reads list.data.size again on each pass, because expanding a header inserts its
        // children. The inserted child nodes are skipped as the index walks over them.
        while (i < list.data.size) if (list.data[i++] is ParentFileItemNode) list.at(i - 1).performClick().also { idle() }
        return media to list
    }

    /** Taps a cell: the viewer gets a FileProvider content: URI serving the cell's file. */
    private fun assertOpensViewer(media: MediaCleanActivity, list: RecyclerView, type: String) {
        // Position 1 is the first cell, directly under the first group header.
        list.at(1).performClick()
        val view = shadowOf(media).nextStartedActivity
        val file = list.data[1].file
        assertEquals(listOf(Intent.ACTION_VIEW, type, "com.quadaTix.superclean.fileProvider"),
            listOf(view.action, view.type, view.data!!.authority))
        // A FileProvider query with no projection returns the display name in column 0 and the
        // size in column 1. These must equal the real file's name and length.
        assertEquals(file.name to file.length(), app.contentResolver.query(view.data!!, null, null, null, null)!!
            .use { it.moveToFirst(); it.getString(0) to it.getLong(1) })
    }

    @Test
    fun pictureAndVideoCleanShowGroupedGridOpenViewerAndDeleteSelected() {
        val (media, list) = open(R.string.function_id_picture, "A/1.png", "A/2.png", "B/3.png", "B/4.png")
        val groups = list.data.filterIsInstance<ParentFileItemNode>()
        assertEquals(mapOf("A" to "12", "B" to "34"), groups.associate { g ->
            File(g.name).name to g.childNode!!.map { it.file.name[0] }.sorted().joinToString("") })
        // Adapter position of group B's header: header A at 0, then A's two cells, so 1 + 2 = 3.
        val second = 1 + groups[0].childSize

        // 3 columns, headers span them; a cell shows its picture (not the holder shape), selected, no play mark
        val grid = list.layoutManager as GridLayoutManager
        // Three columns: header 0 spans all 3, and cell 1 takes 1.
        assertEquals(listOf(3, 1), listOf(0, 1).map(grid.spanSizeLookup::getSpanSize))
        waitFor { (list.at(1).find(R.id.mediaImage) as ImageView).drawable is BitmapDrawable }
        assertTrue(list.at(1).find(R.id.mediaSelect).isSelected)
        assertEquals(View.GONE, list.at(1).find(R.id.mediaPlay).visibility)

        // grid spacing restarts in each group; a header gets only a bottom line
        fun offsets(p: Int) = Rect().also { list.getItemDecorationAt(0).getItemOffsets(it, list.at(p), list, RecyclerView.State()) }
        // Cells 1 and 4 both open their group's first row and column, so their offsets match. Cell
        // 2 is in the second column, so its offsets differ.
        assertEquals(offsets(1), offsets(second + 1))
        assertNotEquals(offsets(1), offsets(2))
        assertEquals(Rect(0, 0, 0, dp2px(0.5f)), offsets(second))

        assertOpensViewer(media, list, "image/*")

        // unselect one picture, clean: the others go; CleaningActivity, then CleanCompleteActivity
        val keep = list.data[second + 2].file
        list.at(second + 2).find(R.id.mediaSelect).performClick()
        idle()
        assertFalse(list.at(second + 2).find(R.id.mediaSelect).isSelected)
        val files = list.data.filterIsInstance<ChildWrapperNode>().map { it.file }
        list.rootView.find(R.id.btClean).performClick()
        // The clean runs in the background; the wait ends once only the kept file still exists.
        waitFor { files.filter { it.exists() } == listOf(keep) }
        val cleaning = buildActivity(CleaningActivity::class.java, shadowOf(media).nextStartedActivity).setup().get()
        assertTrue(cleaning.findViewById<View>(R.id.cleaning_iv)!!.animation is RotateAnimation)
        idle(5000)
        val done = buildActivity(CleanCompleteActivity::class.java, shadowOf(cleaning).nextStartedActivity).setup().get()
        assertEquals("清理完成", done.findViewById<TextView>(R.id.tvRes)!!.text.toString())

        // video here too: FileProvider caches its root, and each test has its own storage
        val (video, videos) = open(R.string.function_id_video, "V/v.mp4")
        assertEquals(View.VISIBLE, videos.at(1).find(R.id.mediaPlay).visibility)
        assertOpensViewer(video, videos, "video/*")
    }

    @Test
    fun garbageDividerIndentsChildLinesAndSkipsTheLastRow() {
        val a = GarbageExpandableAdapter()
        val rv = RecyclerView(app).apply { layoutManager = LinearLayoutManager(app); adapter = a }
        val deco = GarbageExpandDivider(Color.RED, 1f)
        rv.addItemDecoration(deco)
        // One expanded parent with two children gives three rows: parent at 0, children at 1 and
        // 2.
        a.setList(listOf(ParentFileItemNode("/x", MutableList<BaseNode>(2) { ChildWrapperNode(FileInfo("/x/$it", 1)) })
            .apply { isExpanded = true }))
        rv.measure(0, 0)
        // A real layout is needed so the rows exist as children when the divider draws.
        rv.layout(0, 0, 400, 2000)
        val lines = ArrayList<Float>() // left ends of the lines under rows 0 and 1; none under the last
        // The canvas records only each line's left edge, which shows whether the line is indented.
        deco.onDraw(object : Canvas() {
            override fun drawRect(l: Float, t: Float, r: Float, b: Float, p: Paint) { lines.add(l) }
        }, rv, RecyclerView.State())
        // The parent's line starts at 0 and the first child's at 14 dp; the last row gets no line.
        assertEquals(listOf(0f, dp2px(14f).toFloat()), lines)
    }

    @Test
    fun viewAnimationsStart() { // rotateAnimation: see CleaningActivity above
        val v = View(app)
        // The call must leave a ScaleAnimation set on the view.
        v.scaleAnimal()
        assertTrue(v.animation is ScaleAnimation)
        v.x = 100f
        v.y = 200f
        v.upDownAnimation() // bobs from where the view stands, not shifted by its own x and y
        // The animation is sized, then sampled at time zero.
        val t = Transformation().also { v.animation.apply { initialize(10, 10, 10, 10) }.getTransformation(0, it) }
        // A translation of 0,0 at the start shows the bob is relative to the view, despite x 100
        // and y 200.
        assertEquals(listOf(0f, 0f), FloatArray(9).also { t.matrix.getValues(it) }.let { listOf(it[Matrix.MTRANS_X], it[Matrix.MTRANS_Y]) })
    }
}
