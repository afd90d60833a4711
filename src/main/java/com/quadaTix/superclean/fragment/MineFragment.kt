/*
 * Profile-style screen where all setup happens in initView, because processLogic and setListener
 * are empty. Feedback opens FeedbackActivity, and two rows open fixed web pages in WebActivity.
 * The version and update rows display the installed versionName read by getVersion.
 */
package com.quadaTix.superclean.fragment

import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import android.widget.TextView
import android.widget.Toast

import com.quadaTix.superclean.R
import com.quadaTix.superclean.activity.FeedbackActivity
import com.quadaTix.superclean.databinding.MineBinding
import com.quadatix.base.activity.BaseFragment
import com.valtavik.permissionlib.WebActivity

class MineFragment():BaseFragment<MineBinding>() {
    override fun getRootLayoutResID(): Int {
        return R.layout.fragment_mine
    }


    override fun processLogic(savedInstanceState: Bundle?) {

    }

    override fun setListener() {

    }

    /**
     * Views are looked up through requireView() rather than rootView, so this must run after the
     * fragment's view exists; otherwise requireView() throws.
     */
    override fun initView(rootView: View, savedInstanceState: Bundle?) {
        requireView().findViewById<TextView>(R.id.feedback).setOnClickListener {
            val intent = Intent(requireContext(), FeedbackActivity::class.java)
            startActivity(intent)
        }

       val  versionTxt = requireView().findViewById<TextView>(R.id.version_icon)
        // For example, a versionName of 1.2.0 gives the label 版本:v1.2.0.
        versionTxt.text="版本:v" + getVersion()

        requireView().findViewById<TextView>(R.id.privacy).setOnClickListener {
            WebActivity.start(requireContext(),"http://privacy.example/qingli/index.html")
        }

        requireView().findViewById<TextView>(R.id.service).setOnClickListener {
            WebActivity.start(requireContext(),"http://privacy.example/qingli/yonghu.html")
        }

        requireView().findViewById<TextView>(R.id.qq).setOnClickListener {
            Toast.makeText(requireContext(), "已复制QQ群号", Toast.LENGTH_SHORT).show()
        }

        // run scopes this TextView as the receiver, so text and setOnClickListener apply to the
        // update row.
        requireView().findViewById<TextView>(R.id.update).run {
            text = "检测更新  v" + getVersion()
            setOnClickListener{
                Toast.makeText(requireContext(),"已是最新版本",Toast.LENGTH_SHORT).show()
            }
        }

    }

    /**
     * Reads this app's own package info with flags 0 and returns its versionName; requireContext()
     * throws if the fragment is not attached, and initView calls this twice.
     */
    fun getVersion():String{
        val context = requireContext()
        val packageManager: PackageManager = context.packageManager
        val packageInfo: PackageInfo = packageManager.getPackageInfo(context.packageName, 0)
        return packageInfo.versionName
    }
}
