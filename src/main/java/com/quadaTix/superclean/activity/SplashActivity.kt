/*
 * Splash screen that sets up the storage permission prompt and privacy pages with PermissionHelper
 * and runs its permission check. Two seconds after the check completes, it opens MainActivity and
 * finishes itself. The delay runs in a MainScope that onDestroy cancels.
 */
package com.quadaTix.superclean.activity

import android.Manifest
import android.content.Intent
import android.os.Bundle
import com.quadaTix.superclean.MainActivity
import com.quadaTix.superclean.R
import com.quadaTix.superclean.databinding.SplashBinding
import com.quadatix.base.activity.BaseActivity
import com.quadatix.base.enums.TopBarType
import com.valtavik.permissionlib.PermissionHelper
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * app开屏页
 */
class SplashActivity : BaseActivity<SplashBinding>() {
    /**
     * Main-thread coroutine scope owned by this activity; onDestroy cancels it, so a pending
     * delayed toMain never runs after the splash is destroyed.
     */
    private val scope = MainScope()

    override fun getRootLayoutResID(): Int = R.layout.activity_splash
    override fun getTopBarType(): TopBarType = TopBarType.None

    override fun processLogic(savedInstanceState: Bundle?) {
    }

    override fun initView(savedInstanceState: Bundle?) {
        //设置权限申请的信息
        PermissionHelper.setupPermissions(
            mutableListOf("为了更精准的扫描垃圾,请授予存储权限"),
            mutableListOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
            "http://privacy.example/qingli/yonghu.html",
            "http://privacy.example/qingli/index.html"
        )

        // The completion callback ignores both of its arguments, so the app moves on to
        // MainActivity whatever the outcome of the check.
        PermissionHelper.checkPermissions(
            this@SplashActivity,
            permissionsCheckComplete = { _, _ ->
                scope.launch {
                    // Keeps the splash visible for 2 seconds after the permission check ends,
                    // unless it is destroyed first.
                    delay(2000)
                    toMain()
                }
            })
    }

    override fun setListener() {
    }

    override fun onDestroy() {
        scope.cancel()
        super.onDestroy()
    }

    fun toMain() {
        startActivity(Intent(this, MainActivity::class.java))
        // Finishing removes the splash from the back stack, so Back from MainActivity does not
        // return here.
        finish()
    }

}
