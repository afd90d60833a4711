/*
 * Screen fragment that only returns fragment_more as its root layout; its logic, listener and view
 * hooks are all empty, so it adds no behavior.
 */
package com.quadaTix.superclean.fragment

import android.os.Bundle
import android.view.View

import com.quadaTix.superclean.R
import com.quadaTix.superclean.databinding.MoreBinding
import com.quadatix.base.activity.BaseFragment

class MoreFragment():BaseFragment<MoreBinding>() {
    override fun getRootLayoutResID(): Int {
        return R.layout.fragment_more
    }

    override fun processLogic(savedInstanceState: Bundle?) {
    }

    override fun setListener() {
    }

    override fun initView(rootView: View, savedInstanceState: Bundle?) {

    }
}
