/*
 * Starts the splash screen with and without storage granted and follows the activities it
 * launches. Without the grant, the splash opens the permission dialog as a separate activity.
 * After a refusal, or when the permission is already granted, the splash moves on to the main
 * screen within two seconds of idled clock and finishes. The dialog's description list and the two
 * links in its footer text are checked, and the first link opens the service page in the web
 * screen.
 */
package com.valtavik.permissionlib

import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.app.Activity
import android.content.Intent
import android.os.Looper.getMainLooper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.ListView
import android.widget.TextView
import com.quadaTix.superclean.MainActivity
import com.quadaTix.superclean.activity.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class PermissionFlowTest {
    private val service = "http://privacy.example/qingli/yonghu.html"

    /**
     * Resolves the class named in the intent's component, so an activity this module cannot
     * reference by type can still be built from the Intent that started it.
     */
    private fun build(intent: Intent): Activity =
        Robolectric.buildActivity(Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent).setup().get()

    /** Starts the splash without storage granted; returns (splash, the permission dialog). */
    private fun openDialog(): Pair<Activity, Activity> {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val next = shadowOf(splash).nextStartedActivity
        // PermissionActivity is internal: compared by name so the test needs no friend-module access.
        assertEquals("com.valtavik.permissionlib.PermissionActivity", next.component!!.className)
        // Both activities are returned so that later steps can act on the dialog and then check
        // where the splash goes.
        return splash to build(next)
    }

    private fun assertGoesToMain(splash: Activity) {
        // After two seconds of idled clock, the splash must have started the main screen and be
        // finishing.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
        assertTrue(splash.isFinishing)
    }

    /** Agree is answered on the app's start: AppStartTest. */
    @Test
    fun dialogShowsDescriptionsAndItsLinksOpenThePolicies() {
        val (_, dialog) = openDialog()
        val list = dialog.findViewById<ListView>(R.id.lib_permission_dialog_listview)
        assertEquals(listOf("1.为了更精准的扫描垃圾,请授予存储权限"), (0 until list.adapter.count).map { list.adapter.getItem(it) })
        val moreView = dialog.findViewById<TextView>(R.id.lib_permission_dialog_more)
        val more = moreView.text as Spanned
        // Links are sorted by their start so they are taken in the order they appear in the text.
        val links = more.getSpans(0, more.length, ClickableSpan::class.java).sortedBy { more.getSpanStart(it) }
        assertEquals(2, links.size)
        links.first().onClick(moreView)
        val next = shadowOf(dialog).nextStartedActivity
        assertEquals(WebActivity::class.java.name, next.component!!.className)
        val web = build(next).findViewById<FixWebView>(R.id.lib_permission_web_view)
        assertEquals(service, shadowOf(web).lastLoadedUrl)
        // Opened from the dialog, the web screen uses zoom 100, unlike the 300 used by the about
        // page.
        assertEquals(100, web.settings.textZoom)
    }

    @Test
    fun disagreeStillGoesOn() {
        val (splash, dialog) = openDialog()
        dialog.findViewById<View>(R.id.lib_permission_dialog_disagree_button).performClick()
        assertGoesToMain(splash)
    }

    @Test
    fun grantedShowsNoDialog() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(WRITE_EXTERNAL_STORAGE)
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // peek leaves the Intent in place, so assertGoesToMain can still pop the main screen's
        // start afterwards. Null here means nothing, and so no dialog, was started before the
        // delay.
        assertNull(shadowOf(splash).peekNextStartedActivity())
        assertGoesToMain(splash)
    }
}
