/*
 * Base screen for scan-and-clean features. Subclasses supply the list adapter, the layout manager,
 * the divider and the event-bus keys to watch, and initView wires these into the garbage list and
 * subscribes. Scan results reach onChanged, because the activity observes itself. Clean results go
 * to onCleanFinish, which by default closes the screen. The clean button calls onCleanAction,
 * which subclasses override to start their work.
 */
package com.quadaTix.superclean.activity

import android.os.Bundle

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quadaTix.superclean.R
import com.quadaTix.superclean.clean.CleanResult
import com.quadaTix.superclean.clean.ScanResult
import com.quadaTix.superclean.databinding.CleanFunctionBinding
import com.quadaTix.superclean.viewmodel.CleanViewModel
import com.quadaTix.superclean.viewmodel.ViewModelHelper
import com.quadatix.base.activity.BaseActivity
import com.jeremyliao.liveeventbus.LiveEventBus

/**
 * 执行扫描清理功能的基类界面
 *
 *
 */
abstract class BaseCleanActivity : BaseActivity<CleanFunctionBinding>(), Observer<ScanResult> {

    /**
     * 界面展示中间的列表元素适配器,用于展示扫描结果的各种数据
     */
    protected lateinit var contentListAdapter: BaseQuickAdapter<BaseNode, BaseViewHolder>

    /**
     * Built on first access rather than when the activity is constructed.
     */
    protected val cleanViewModel: CleanViewModel by lazy { ViewModelHelper.getAndroidViewModel(this, CleanViewModel::class.java) }

    open override fun initView(savedInstanceState: Bundle?) {
        // Assigned only here. Because the field is lateinit, reading contentListAdapter before
        // initView runs throws.
        contentListAdapter = getAdapter()
        // If this returns null, the RecyclerView has no layout manager and shows no rows, so
        // subclasses that display items must override getLayoutManager.
        mViewBinding.garbageList.layoutManager = getLayoutManager()
        getItemDivider()?.let {
            mViewBinding.garbageList.addItemDecoration(it)
        }
        mViewBinding.garbageList.adapter = contentListAdapter

        scanEventAction()?.let {
            it.forEach { eventKey ->
                val liveEvent = LiveEventBus.get(eventKey, ScanResult::class.java)
                // Observation is bound to this activity's lifecycle. Every scan key in the array
                // routes to the same onChanged override.
                liveEvent.observe(this, this)
            }
        }

        cleanEventAction()?.let {
            it.forEach { eventKey ->
                val liveEvent = LiveEventBus.get(eventKey, CleanResult::class.java)
                // Each clean key is observed separately, so a result on any of them triggers
                // onCleanFinish.
                liveEvent.observe(this) { result ->
                    onCleanFinish(result)
                }
            }
        }
    }

    override fun setListener() {
        setOnClick(mViewBinding.btClean) { onCleanAction() }
    }

    protected open fun onCleanAction() {
    }

    override fun processLogic(savedInstanceState: Bundle?) {

    }

    /**
     * By default any clean result closes the screen. Subclasses override this to show results
     * instead.
     */
    protected open fun onCleanFinish(cleanResult: CleanResult) {
        finish()
    }

    /**
     * Returning null, or an empty array, means the screen subscribes to no scan events.
     */
    protected open fun scanEventAction(): Array<String>? {
        return null
    }

    protected open fun cleanEventAction(): Array<String>? {
        return null
    }

    open override fun getRootLayoutResID(): Int {
        return R.layout.activity_clean
    }

    abstract fun getAdapter(): BaseQuickAdapter<BaseNode, BaseViewHolder>

    protected open fun getItemDivider(): RecyclerView.ItemDecoration? {
        return null
    }

    protected open fun getLayoutManager(): RecyclerView.LayoutManager? {
        return null
    }

    /**
     * Empty by default. Subclasses override this to turn each ScanResult into list content.
     */
    override fun onChanged(value: ScanResult) {
    }
}
