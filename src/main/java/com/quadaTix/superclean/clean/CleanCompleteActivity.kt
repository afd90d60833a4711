/*
 * Shows the finished-cleaning screen, using the "second" intent extra passed on by
 * CleaningActivity as both the result text and the title bar title.
 */
package com.quadaTix.superclean.clean

import android.os.Bundle

import com.quadaTix.superclean.R
import com.quadaTix.superclean.databinding.ActivityCleanCompleteLayoutBinding
import com.quadatix.base.activity.BaseActivity
import com.quadatix.base.enums.TopBarType

class CleanCompleteActivity : BaseActivity<ActivityCleanCompleteLayoutBinding>() {

    override fun initView(savedInstanceState: Bundle?) {
        mViewBinding.tvRes.text = intent.getStringExtra("second")
    }

    override fun getTopBarType(): TopBarType = TopBarType.TitleBar

    /**
     * The non-null assertion throws if the screen is opened without a "second" extra.
     */
    override fun getTopBarTitle(): String = intent.getStringExtra("second")!!

    override fun getRootLayoutResID(): Int = R.layout.activity_clean_complete_layout

    override fun processLogic(savedInstanceState: Bundle?) {

    }

    override fun setListener() {

    }
}
