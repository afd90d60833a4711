/*
 * Spaces the media grid: group header rows get a thin bottom line, and child cells get grid
 * spacing computed as if each group's children began at grid position 0, so column spacing
 * restarts in each group.
 */
package com.quadaTix.superclean.adapter

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.entity.node.BaseNode
import com.quadaTix.superclean.R
import com.quadaTix.superclean.entity.ChildWrapperNode
import com.quadaTix.superclean.entity.ParentFileItemNode
import com.quadatix.base.divider.Divider
import com.quadatix.base.divider.DividerBuilder
import com.quadatix.base.divider.SimpleGridDivider
import com.quadatix.commonlibrary.utils.Utils
import kotlin.ranges.IntRange

class MediaExpandDivider(private val mediaItemRange: List<IntRange>): SimpleGridDivider(0,
    mediaItemMarginWidth, mediaItemMarginWidth, -1) {
    /**
     * Built once; its color is read from the application context at construction.
     */
    private val parentItemDivider = DividerBuilder()
        .setBottomSideLine(true, ContextCompat.getColor(Utils.getApp(), R.color.color_252525), 0.5f, 0f, 0f)
        .create()

    companion object {
        const val mediaItemMarginWidth = 5
    }

    override fun getDivider(parent: RecyclerView?, itemPosition: Int): Divider? {
        // A null adapter, a position outside the item range or an unknown node type gets no
        // divider.
        val adapter = parent?.adapter as MediaExpandableAdapter?
        if(adapter != null && itemPosition < adapter.itemCount && itemPosition != RecyclerView.NO_POSITION){
            val item = adapter.getItem(itemPosition)
            return when (item) {
                is ParentFileItemNode ->{
                    parentItemDivider
                }
                is ChildWrapperNode -> {
                    super.getDivider(parent, restGridPosition(itemPosition))
                }
                else -> null
            }
        }
        return null
    }

    /**
     * @param itemPosition recyclerView item position
     * @return Get different grid position in the same group
     */
    private fun restGridPosition(itemPosition: Int): Int{
        var pos = itemPosition
        // Uses the first range containing the position; with ranges 1..9 and 11..20, position 12
        // becomes 12 - 11 = 1, and a position in no range is returned unchanged.
        for(it in mediaItemRange){
            if(it.contains(pos)){
                pos -= it.first
                break
            }
        }
        return pos
    }

}
