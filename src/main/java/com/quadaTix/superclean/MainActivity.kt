/*
 * Hosts a two-page pager with a tab strip. The pager adapter builds one fragment per page from a
 * list of constructors. The tab mediator labels and decorates each tab from string and icon array
 * resources, matched by page position. initView has to set the adapter before attach, because the
 * mediator reads the page count from it.
 */
package com.quadaTix.superclean

import android.os.Bundle

import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.quadaTix.superclean.databinding.MainBinding
import com.quadaTix.superclean.fragment.CleanFragment
import com.quadaTix.superclean.fragment.MineFragment
import com.quadatix.base.activity.BaseActivity
import com.quadatix.base.activity.BaseFragment
import com.quadatix.base.enums.TopBarType

class MainActivity : BaseActivity<MainBinding>() {

    /**
     * Called by the mediator once per page, with the same index the pager uses for that page.
     */
    private fun setTabDecoration(tabItem: TabLayout.Tab, index: Int) {
        val tabText = resources.getStringArray(R.array.tabItem)
        // Obtained fresh on each call and recycled below, so the TypedArray is never reused across
        // tabs.
        val tabDrawableRes = resources.obtainTypedArray(R.array.tabIcon)

        // Both the text array and the icon array must have at least as many entries as the adapter
        // has pages, or indexing fails here.
        tabItem.text = tabText[index]
        tabItem.icon = ContextCompat.getDrawable(this, tabDrawableRes.getResourceId(index, 0))
        tabDrawableRes.recycle()
    }

    class MainPagerAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {

        /**
         * Holds constructor references, so each createFragment call builds a new instance. List
         * order is tab order: index 0 is CleanFragment, index 1 is MineFragment.
         */
        private val fragments = arrayListOf<() -> BaseFragment<out ViewDataBinding>>(::CleanFragment, ::MineFragment)

        override fun getItemCount(): Int {
            return fragments.size
        }

        override fun createFragment(position: Int): Fragment {
            return fragments[position]()
        }
    }

    override fun setListener() {

    }

    override fun processLogic(savedInstanceState: Bundle?) {

    }

    override fun initView(savedInstanceState: Bundle?) {
        mViewBinding.mainPage.adapter = MainPagerAdapter(this@MainActivity)
        // With autoRefresh false the tabs are not rebuilt when the adapter's data changes. With
        // smoothScroll false, tapping a tab jumps straight to its page.
        TabLayoutMediator(mViewBinding.mainTab, mViewBinding.mainPage, false, false) { tabItem: TabLayout.Tab, index: Int ->
            setTabDecoration(tabItem, index)
        }.attach()
    }

    override fun getTopBarType(): TopBarType {
        return TopBarType.None
    }

    override fun getRootLayoutResID(): Int {
        return R.layout.activity_main
    }

    /**
     * Turns on immersive mode for this screen, which has no top bar.
     */
    override fun openImmersive(): Boolean {
        return true
    }
}
