/*
 * Lists scanned pictures or videos as expandable groups in a three-column grid and cleans the
 * chosen ones, with the mode set by the "mediaType" extra from open(). processLogic asks the view
 * model for picture or video garbage. The result comes back through onChanged, which stores it,
 * works out each group's child index range for MediaExpandDivider, and fills the list.
 * onCleanAction then passes the stored result to cleanGarbage under the mode's clean event name,
 * opens the cleaning screen and finishes.
 */
package com.quadaTix.superclean.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quadaTix.superclean.R
import com.quadaTix.superclean.adapter.MediaExpandDivider
import com.quadaTix.superclean.adapter.MediaExpandableAdapter
import com.quadaTix.superclean.clean.CleaningActivity
import com.quadaTix.superclean.clean.ScanResult
import com.quadaTix.superclean.entity.ParentFileItemNode

class MediaCleanActivity : BaseCleanActivity() {

    /**
     * Null until onChanged receives a result; onCleanAction hands it to cleanGarbage unchanged.
     */
    private var scanResult: ScanResult? = null

    override fun getTopBarTitle(): String {
        return getString(if (isVideoOpen()) R.string.text_video_cleaner else R.string.text_picture_cleaner)
    }

    /**
     * A missing or different extra falls back to picture mode, which also sets the title, adapter
     * and event names.
     */
    private fun isVideoOpen() =
        getString(R.string.function_id_video) == intent.getStringExtra("mediaType")

    override fun processLogic(savedInstanceState: Bundle?) {
        val mediaType = intent.getStringExtra("mediaType")
        if (getString(R.string.function_id_video) == mediaType) {
            cleanViewModel.getVideoGarbage()
        } else {
            cleanViewModel.getPictureGarbage()
        }
    }

    override fun getLayoutManager(): RecyclerView.LayoutManager {
        // Three columns per row; the ranges computed below tell the divider which adapter
        // positions are child items.
        return GridLayoutManager(this, 3)
    }

    override fun getAdapter(): BaseQuickAdapter<BaseNode, BaseViewHolder> =
        MediaExpandableAdapter(isVideoOpen())

    override fun scanEventAction(): Array<String> {
        return arrayOf(if (isVideoOpen()) "VideoScan" else "PictureScan")
    }

    override fun cleanEventAction(): Array<String> {
        return arrayOf(if (isVideoOpen()) "VideoClean" else "PictureClean")
    }

    override fun onChanged(t: ScanResult) {
        if (t != null) {
            scanResult = t
            val itemNodes = t.mapToExpandNodeList()
            // A null node list is treated as empty, which yields no ranges.
            val itemRanges = getMediaItemIndexRanges(itemNodes ?: emptyList())
            val itemDecoration = MediaExpandDivider(itemRanges)
            mViewBinding.garbageList.addItemDecoration(itemDecoration)
            contentListAdapter.setList(itemNodes)
            mViewBinding.btClean.text = getString(R.string.text_clean_total_garbage, t.scanTotalSize)
            mViewBinding.btClean.isEnabled = true
        }
    }

    /**
     * 遍历父节点数据,生成 recyclerView 子项对应 IntRange
     * @param parentNodeList 父节点
     * @return IntRange 集合
     */
    private fun getMediaItemIndexRanges(parentNodeList: List<ParentFileItemNode>): List<IntRange> {
        var intRanges = ArrayList<IntRange>()
        if (parentNodeList.isEmpty()) {
            return intRanges
        }

        // Holds the previous group's range so each new range can start right after it.
        var intRange: IntRange? = null
        parentNodeList.forEach {
            intRange = if (intRange == null) {
                // The first parent header sits at adapter index 0, so its children start at 1; an
                // empty first group still gets the range 1..1.
                IntRange(1, if (it.isEmpty) 1 else it.childSize)
            } else {
                // Skips one slot for the next parent header. With child sizes 3 and 2, the first
                // range is 1..3, the second header is at 4, and the second range is 5..6 (3+2 to
                // 3+1+2).
                IntRange(intRange!!.last + 2, intRange!!.last + 1 + it.childSize)
            }
            intRanges.add(intRange!!)
        }
        return intRanges
    }

    override fun onCleanAction() {
        // Cleans the selected files, opens the cleaning screen with its titles, then finishes.
        cleanViewModel.cleanGarbage(cleanEventAction()[0], scanResult)
        CleaningActivity.start(this, "清理中", "清理完成")
        finish()
    }

    companion object {
        fun open(context: Context, functionId: String) {
            context.startActivity(
                Intent(context, MediaCleanActivity::class.java).putExtra(
                    "mediaType",
                    functionId
                )
            )
        }
    }
}
