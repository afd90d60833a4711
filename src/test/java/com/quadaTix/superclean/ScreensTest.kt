/*
 * Drives the app's screens under Robolectric. Activities are built through their full start-up.
 * The main looper is idled by a chosen number of milliseconds so that posted work and timers can
 * run. Each started Intent is popped from the shadow and passed to the next build, so one test can
 * walk from screen to screen. Fragments that have no activity of their own are hosted in a bare
 * AppCompatActivity. Toasts and loaded web URLs are read back through shadows, not from the
 * screen.
 */
package com.quadaTix.superclean

import android.app.Activity
import android.content.Intent
import android.os.Looper.getMainLooper
import android.os.SystemClock
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.KeyEvent
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import com.quadaTix.superclean.activity.AboutActivity
import com.quadaTix.superclean.activity.FeedbackActivity
import com.quadaTix.superclean.clean.CleanCompleteActivity
import com.quadaTix.superclean.clean.CleaningActivity
import com.quadaTix.superclean.fragment.CleanFragment
import com.quadaTix.superclean.fragment.CommonFragment
import com.quadaTix.superclean.fragment.MineFragment
import com.quadaTix.superclean.fragment.MoreFragment
import com.quadatix.base.view.TitleBar
import com.valtavik.permissionlib.FixWebView
import com.valtavik.permissionlib.WebActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** Jobs 9 to 14: speed-up screens, mine tab, feedback, web page, about, suggestion/more pages. */
@RunWith(RobolectricTestRunner::class)
class ScreensTest {
    /**
     * Advances the main looper's clock by ms and runs every message due within that span, so a
     * delayed post fires only once enough time has been idled.
     */
    private fun idle(ms: Long = 100) = shadowOf(getMainLooper()).idleFor(Duration.ofMillis(ms))
    /**
     * setup() takes the activity through create, start, resume and visible, so its views exist and
     * its click handlers are wired when this returns.
     */
    private fun <T : Activity> build(c: Class<T>, i: Intent? = null): T = Robolectric.buildActivity(c, i).setup().get()
    /**
     * Pops the next Intent the activity started and fails unless it targets c. Popping consumes
     * it, so a second call sees the following start. The returned Intent is then passed to build
     * to open that screen.
     */
    private fun next(a: Activity, c: Class<*>): Intent =
        shadowOf(a).nextStartedActivity.also { assertEquals(c.name, it.component!!.className) }
    private fun TextView.str() = text.toString()
    /**
     * Opens the web screen from a started Intent and returns its web view, whose shadow records
     * the URL it loaded.
     */
    private fun web(i: Intent) = build(WebActivity::class.java, i).findViewById<FixWebView>(com.valtavik.permissionlib.R.id.lib_permission_web_view)
    private fun <F : Fragment> host(f: F): F {
        // commitNow attaches the fragment synchronously to the host's content frame. The idle
        // after it lets work posted during the fragment's view setup run before the test reads its
        // views.
        build(AppCompatActivity::class.java).supportFragmentManager.beginTransaction()
            .add(android.R.id.content, f).commitNow()
        idle()
        return f
    }

    @Test
    fun virusScanRunsFiveSecondsThenShowsDone() {
        val main = build(MainActivity::class.java).also { idle() }
        // single() fails if the main screen holds no CleanFragment or more than one.
        val list = main.supportFragmentManager.fragments.filterIsInstance<CleanFragment>().single().mViewBinding.functionList
        // Scrolling first lays out the row at position 3; without it,
        // findViewHolderForAdapterPosition may return null.
        list.scrollToPosition(3).also { idle() }
        list.findViewHolderForAdapterPosition(3)!!.itemView.performClick() // 病毒查杀
        val start = SystemClock.uptimeMillis() // setup() moves the clock (frames of the spinning fan)
        val cleaning = build(CleaningActivity::class.java, next(main, CleaningActivity::class.java))
        assertEquals("病毒查杀中", cleaning.findViewById<TextView>(R.id.tvDoing).str())
        cleaning.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        cleaning.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
        // Idles up to 4800 ms after the recorded start. The screen must still be open, even after
        // the back press above, so back does not end the run. The next 400 ms carries the clock to
        // 5200 ms, past the five-second mark, where the screen finishes and starts the completion
        // screen.
        idle(start + 4800 - SystemClock.uptimeMillis())
        assertFalse(cleaning.isFinishing)
        idle(400)
        assertTrue(cleaning.isFinishing)
        val done = build(CleanCompleteActivity::class.java, next(cleaning, CleanCompleteActivity::class.java))
        val bar = done.findViewById<TitleBar>(com.quadatix.base.R.id.titleBar)
        // Child 1 of the title bar is its title view, the same index TitleBarTest relies on.
        assertEquals("查杀完成", (bar.getChildAt(1) as TextView).str())
        assertEquals("查杀完成", done.findViewById<TextView>(R.id.tvRes).str())
    }

    @Test
    fun cleaningScreenClosedWithinFiveSecondsOpensNothing() {
        val cleaning = Robolectric.buildActivity(CleaningActivity::class.java, Intent().putExtra("second", "清理完成")).setup()
        // Destroying the screen long before five seconds and then idling past six must start
        // nothing, so the pending run does not outlive the activity.
        cleaning.pause().stop().destroy()
        idle(6000)
        assertNull(shadowOf(cleaning.get()).nextStartedActivity)
    }

    @Test
    fun mineTabShowsVersionAndOpensItsPages() {
        val main = build(MainActivity::class.java)
        // Tab index 1 is the mine tab; the idle lets the tab switch attach its fragment.
        main.findViewById<TabLayout>(R.id.mainTab).getTabAt(1)!!.select()
        idle()
        val mine = main.supportFragmentManager.fragments.filterIsInstance<MineFragment>().single().requireView()
        fun click(id: Int) = mine.findViewById<TextView>(id).performClick()
        assertEquals("版本:v1.0.0", mine.findViewById<TextView>(R.id.version_icon).str())
        click(R.id.feedback)
        next(main, FeedbackActivity::class.java)
        // Each policy row opens the web screen with a url extra built from its page name: privacy
        // gives index.html and service gives yonghu.html.
        for ((id, page) in listOf(R.id.privacy to "index", R.id.service to "yonghu")) {
            click(id)
            assertEquals("http://privacy.example/qingli/$page.html", next(main, WebActivity::class.java).getStringExtra("url"))
        }
        click(R.id.qq)
        assertEquals("已复制QQ群号", ShadowToast.getTextOfLatestToast())
        // The update row shows its label, two spaces, then the version; tapping it only reports
        // that no newer version exists.
        assertEquals("检测更新  v1.0.0", mine.findViewById<TextView>(R.id.update).str())
        click(R.id.update)
        assertEquals("已是最新版本", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun feedbackNeedsText() {
        val feedback = build(FeedbackActivity::class.java)
        val commit = feedback.findViewById<TextView>(R.id.commit)
        // An empty detail field blocks the commit with a prompt. Once text is set, the same click
        // reports success.
        commit.performClick()
        assertEquals("请填写具体反馈的内容", ShadowToast.getTextOfLatestToast())
        feedback.findViewById<EditText>(R.id.detail).setText("扫描太慢")
        commit.performClick()
        assertEquals("反馈成功!", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun webPageFromAppContextOpensInNewTask() { // without FLAG_ACTIVITY_NEW_TASK startActivity throws
        val app = RuntimeEnvironment.getApplication()
        WebActivity.start(app, "http://example.test/page.html")
        // The started Intent is read from the application's shadow, not an activity's, because the
        // application was the context used to start it.
        assertEquals("http://example.test/page.html", shadowOf(web(shadowOf(app).nextStartedActivity)).lastLoadedUrl)
    }

    @Test
    fun aboutShowsVersionAndOpensPoliciesAtZoom300() {
        // The about page opens its policies at https links with zoom 300. The mine tab passes http
        // links, and the permission dialog shows the same web screen at zoom 100.
        val about = build(AboutActivity::class.java, Intent(RuntimeEnvironment.getApplication(), AboutActivity::class.java))
        assertEquals("版本1.0.0", about.findViewById<TextView>(R.id.version_icon).str())
        for ((id, page) in listOf(R.id.privacy to "index", R.id.service to "yonghu")) {
            about.findViewById<TextView>(id).performClick()
            val web = web(next(about, WebActivity::class.java))
            assertEquals("https://privacy.cleaner-app.example/qingli/$page.html", shadowOf(web).lastLoadedUrl)
            assertEquals(300, web.settings.textZoom)
        }
    }

    @Test
    fun suggestionAndMorePagesShowTheirContent() {
        val list = host(CommonFragment()).mViewBinding.suggestionList
        val res = list.resources
        // The idle inside host has already laid out the rows, so row 0's holder exists here.
        assertEquals(4, list.adapter!!.itemCount)
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertNotNull(row.findViewById<ImageView>(R.id.suggestionIcon).drawable)
        val text = row.findViewById<TextView>(R.id.suggestionText).text as Spanned
        val title = res.getStringArray(R.array.suggestions_title)[0]
        val describe = res.getStringArray(R.array.suggestions_describe)[0]
        // Title and description are joined by the platform line separator, and the spans are
        // checked by where they start. For example, a 4-char title, a 1-char separator and a
        // 6-char description give 11 chars, so the size-13 span starts at 11 − 6 = 5 and the
        // size-16 span at 0.
        assertEquals(title + System.lineSeparator() + describe, text.toString())
        val sizes = text.getSpans(0, text.length, AbsoluteSizeSpan::class.java)
        assertEquals(listOf(16, 13), sizes.map { it.size })
        assertEquals(listOf(0, text.length - describe.length), sizes.map { text.getSpanStart(it) })
        val colors = text.getSpans(0, text.length, ForegroundColorSpan::class.java).map { it.foregroundColor }
        // Colours are compared as resolved ints, title colour first, in the same order as the size
        // spans.
        assertEquals(listOf(R.color.color_252525, R.color.color_999999).map { ContextCompat.getColor(list.context, it) }, colors)

        // The more page is a plain view group whose first child holds its text.
        val more = host(MoreFragment()).requireView() as ViewGroup
        assertEquals("更多功能 敬请期待", (more.getChildAt(0) as TextView).str())
    }
}
