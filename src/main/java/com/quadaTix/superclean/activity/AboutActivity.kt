/*
 * Shows the about screen. It fills in the installed version name from the package manager, and
 * opens the privacy policy or the user agreement page in WebActivity when its row is tapped. Views
 * are looked up by id rather than through the binding, and all setup happens in initView.
 */
package com.quadaTix.superclean.activity

import android.os.Bundle
import android.widget.TextView

import com.quadaTix.superclean.R
import com.quadaTix.superclean.databinding.AboutBinding
import com.quadatix.base.activity.BaseActivity
import com.quadatix.base.enums.TopBarType
import com.valtavik.permissionlib.WebActivity

/**
 * 关于手机管家
 *
 *
 */
class AboutActivity :BaseActivity<AboutBinding>() {

    override fun initView(savedInstanceState: Bundle?) {
        val version = findViewById<TextView>(R.id.version_icon)
        // Reads the version of this app's own package, so the label always matches the installed
        // build.
        version.text = "版本"+packageManager.getPackageInfo(packageName, 0).versionName
        findViewById<TextView>(R.id.privacy).setOnClickListener {
            // Each tap starts a new WebActivity with the given page address.
            WebActivity.start(this,"https://privacy.cleaner-app.example/qingli/index.html",300)
        }
        findViewById<TextView>(R.id.service).setOnClickListener {
            WebActivity.start(this,"https://privacy.cleaner-app.example/qingli/yonghu.html",300)
        }
        findViewById<TextView>(R.id.qq).setOnClickListener {

        }
        findViewById<TextView>(R.id.update).setOnClickListener {

        }
    }

    override fun setListener() {

    }

    override fun processLogic(savedInstanceState: Bundle?) {

    }

    /**
     * No top bar is drawn, so the layout itself has to supply any header.
     */
    override fun getTopBarType(): TopBarType {
        return TopBarType.None
    }

    override fun getRootLayoutResID(): Int {
        return R.layout.activity_about
    }

}
