/*
 * Draws a bottom line under each row of the expandable garbage list, indented for child rows and
 * hidden on the last row.
 */
package com.quadaTix.superclean.adapter

import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.entity.node.BaseNode
import com.quadaTix.superclean.entity.ChildWrapperNode
import com.quadatix.base.divider.BaseDividerItemDecoration
import com.quadatix.base.divider.Divider
import com.quadatix.base.divider.DividerBuilder

class GarbageExpandDivider(dividerColor: Int, dividerSizeDp: Float): BaseDividerItemDecoration() {
    /**
     * Shared by all rows; wrapDivider resets its padding and visibility on every call before
     * returning it.
     */
    private val itemDivider = DividerBuilder()
        .setBottomSideLine(true, dividerColor, dividerSizeDp, 0f, 0f)
        .create()

    override fun getDivider(parent: RecyclerView?, itemPosition: Int): Divider? {
        return wrapDivider(parent, itemPosition)
    }

    private fun wrapDivider(parent: RecyclerView?, itemPosition: Int): Divider?{
        // A null parent or adapter, or a position outside the item range such as NO_POSITION, gets
        // no divider.
        val adapter = parent?.adapter as GarbageExpandableAdapter?
        if(adapter != null && itemPosition < adapter.itemCount && itemPosition != RecyclerView.NO_POSITION){
            val item = adapter.getItem(itemPosition)
            itemDivider.bottomSideLine!!.startPaddingDp = if(item is ChildWrapperNode) 14f else 0f
            itemDivider.bottomSideLine!!.isHave = itemPosition != adapter.itemCount - 1
            return itemDivider
        }
        return null
    }


}
