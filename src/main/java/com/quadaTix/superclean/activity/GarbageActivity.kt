/*
 * Shows scanned junk files as expandable groups and lets the user clean them, in one of two modes
 * picked by the "garbageType" extra that open() sets. The mode decides the title, the scan and
 * clean event names, and where results come from. In the default mode a sticky "showGarbageInfo"
 * result from LiveEventBus is shown directly, or a phone scan is requested when none is delivered.
 * In the isWeChatOpen mode a fresh scan starts with the scan animation. Results reaching onChanged
 * go to onScanResult, which fills the list, labels and enables the button, and stores the result
 * that onCleanAction later passes to cleanGarbage.
 */
package com.quadaTix.superclean.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quadaTix.superclean.R
import com.quadaTix.superclean.adapter.GarbageExpandDivider
import com.quadaTix.superclean.adapter.GarbageExpandableAdapter
import com.quadaTix.superclean.clean.CleaningActivity
import com.quadaTix.superclean.clean.ScanResult
import com.quadatix.base.view.TitleBar
import com.jeremyliao.liveeventbus.LiveEventBus

/**
 * 垃圾清理
 */
class GarbageActivity : BaseCleanActivity() {

    /**
     * Set only by onScanResult and stays null until a result arrives; onCleanAction passes it to
     * cleanGarbage as it is.
     */
    private var scanResult: ScanResult? = null

    /**
     * Cleans the selected files, opens the cleaning screen with its in-progress and done titles,
     * then finishes so Back does not return to this list.
     */
    override fun onCleanAction() {
        cleanViewModel.cleanGarbage(cleanEventAction()[0], scanResult)
        CleaningActivity.start(this, "清理中", "清理完成")
        finish()
    }

    override fun getAdapter(): BaseQuickAdapter<BaseNode, BaseViewHolder> =
        GarbageExpandableAdapter()

    override fun getLayoutManager(): RecyclerView.LayoutManager {
        return LinearLayoutManager(this)
    }

    override fun getItemDivider(): RecyclerView.ItemDecoration {
        return GarbageExpandDivider(ContextCompat.getColor(this, R.color.color_252525), 0.5f)
    }

    override fun scanEventAction(): Array<String> {
        // Only one event name is ever returned, chosen by the same mode check as the title.
        return arrayOf(if (isWeChatOpen()) "WeChatScan" else "GarbageScan")
    }

    override fun cleanEventAction(): Array<String> {
        // onCleanAction reads index 0 of this array, so it must keep at least one entry.
        return arrayOf(if (isWeChatOpen()) "WeChatClean" else "GarbageClean")
    }

    private fun isWeChatOpen(): Boolean {
        // Compares the extra set by open() with a string resource; a missing extra reads as null
        // and so selects the default mode.
        return getString(R.string.function_id_weChat) == intent.getStringExtra("garbageType")
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // observeSticky delivers the last posted value at once, so a result posted before this
        // screen opened is still shown; the observer is bound to this activity's lifecycle.
        LiveEventBus.get("showGarbageInfo", ScanResult::class.java)
            .observeSticky(this) {
                // In the default mode a delivered result is shown directly; a phone scan is
                // requested only when the delivered value is null.
                if (!isWeChatOpen() && it != null) {
                    onScanResult(it)
                } else if (isWeChatOpen()) {
                    mViewBinding.scanView.startScan()
                    mViewBinding.scanView.visibility = View.VISIBLE
                    cleanViewModel.getWeChatGarbage()
                    mViewBinding.btClean.text = getString(R.string.text_garbage_scanning)
                } else {
                    cleanViewModel.getPhoneGarbageInfo()
                }
            }
    }

    override fun initTitleBar(titleBar: TitleBar?) {
        titleBar?.setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary))
        titleBar?.setTitleTextColor(ContextCompat.getColor(this, R.color.color_white))
    }

    override fun onChanged(t: ScanResult) {
        if (t != null) {
            onScanResult(t)
        }
    }

    override fun getTopBarTitle(): String {
        val isWeChatOpen = isWeChatOpen()
        return resources.getString(if (isWeChatOpen) R.string.text_wechat_special else R.string.text_garbage_info)
    }

    /**
     * Stores the result for onCleanAction, hides the scan view, fills the list with the expandable
     * nodes, shows the total size on the button and enables cleaning.
     */
    fun onScanResult(t: ScanResult) {
        scanResult = t
        mViewBinding.scanView.stopScan()
        mViewBinding.scanView.visibility = View.GONE
        contentListAdapter.setList(t.mapToExpandNodeList())
        mViewBinding.btClean.text = getString(R.string.text_clean_total_garbage, t.scanTotalSize)
        mViewBinding.btClean.isEnabled = true
        mViewBinding.scanView.stopScan()
    }

    companion object {

        @JvmStatic
        fun open(context: Context, garbageType: String) {
            val intent = Intent(context, GarbageActivity::class.java)
            intent.putExtra("garbageType", garbageType)
            context.startActivity(intent)
        }
    }

}
