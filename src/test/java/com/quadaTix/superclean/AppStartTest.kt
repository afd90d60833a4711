/*
 * Drives the start-up path under Robolectric, with the main looper idled by hand so that timers
 * and posts run on demand. The first test follows the permission dialog, the splash delay and the
 * main screen's tabs and clean page, then prints what it finds. The second test closes the splash
 * early and expects nothing to be started.
 */
package com.quadaTix.superclean

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.os.Looper.getMainLooper
import android.widget.TextView
import com.quadaTix.superclean.activity.SplashActivity
import com.quadaTix.superclean.adapter.WrapperBindingAdapter
import com.quadaTix.superclean.entity.FunctionEntity
import com.quadaTix.superclean.fragment.CleanFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The app's start, as README's start command runs it: SplashActivity, its permission dialog
 * answered with "agree", the splash's two seconds, then the main screen's clean page, printed.
 */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    @Test
    fun splashAsksForStorageThenOpensTheCleanPage() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // The first activity the splash starts is the permission dialog. It is built from the
        // intent's class name, so the test needs no compile-time reference to that class.
        val dialogIntent = shadowOf(splash).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        val dialogClass = Class.forName(dialogIntent.component!!.className) as Class<Activity>
        val dialog = Robolectric.buildActivity(dialogClass, dialogIntent).setup().get()
        dialog.findViewById<TextView>(com.valtavik.permissionlib.R.id.lib_permission_dialog_agree_button).performClick()
        val storage = Manifest.permission.WRITE_EXTERNAL_STORAGE
        // The agree button must request exactly one permission, the storage one.
        assertEquals(storage, shadowOf(dialog).lastRequestedPermission.requestedPermissions.single())
        shadowOf(splash.application).grantPermissions(storage)
        // The result goes straight to the dialog, as the system would deliver it. Granting in the
        // shadow first makes later self-checks agree with that result.
        dialog.onRequestPermissionsResult(2457, arrayOf(storage), intArrayOf(PackageManager.PERMISSION_GRANTED))

        // Two idle seconds let the splash's delay run out, so it starts MainActivity and finishes
        // itself.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2))
        val mainIntent = shadowOf(splash).nextStartedActivity
        assertEquals(MainActivity::class.java.name, mainIntent.component!!.className)
        assertTrue(splash.isFinishing)

        val main = Robolectric.buildActivity(MainActivity::class.java, mainIntent).setup().get()
        // Two calls for the same position must give two different fragment objects, because a
        // pager adapter may not reuse a returned fragment.
        MainActivity.MainPagerAdapter(main).let { assertNotSame(it.createFragment(0), it.createFragment(0)) }
        // A short idle lets the pager attach its first page, so CleanFragment can be found
        // afterwards.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100))
        val tabs = main.findViewById<com.google.android.material.tabs.TabLayout>(R.id.mainTab)
        val tabTitles = (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() }
        assertTrue((0 until tabs.tabCount).all { tabs.getTabAt(it)!!.icon != null })
        val clean = main.supportFragmentManager.fragments.filterIsInstance<CleanFragment>().single()
        val scanButton = clean.mViewBinding.btnGarbageScanning.text.toString()
        @Suppress("UNCHECKED_CAST")
        val functionAdapter = clean.mViewBinding.functionList.adapter as WrapperBindingAdapter<FunctionEntity>
        val functions = functionAdapter.data.map { it.functionName }
        println("tabs: $tabTitles\nscan button: $scanButton\nfunctions: $functions")
        assertEquals(listOf("清理", "我的"), tabTitles)
        assertEquals(main.getString(R.string.text_garbage_scan), scanButton)
        assertEquals(main.resources.getStringArray(R.array.function_title).toList(), functions)
    }

    @Test
    fun splashClosedWithinTwoSecondsOpensNothing() {
        // Granting first means the splash needs no dialog, so any started intent could only come
        // from its timer.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup()
        splash.pause().stop().destroy()
        // Three idle seconds pass the two-second delay; a null next intent shows that destroying
        // the splash stopped it.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertNull(shadowOf(splash.get()).nextStartedActivity)
    }
}
