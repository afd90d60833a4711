/*
 * Tree adapter for the media grid with full-width group headers and child media cells, video or
 * photo per isVideo.
 */
package com.quadaTix.superclean.adapter

import com.chad.library.adapter.base.BaseNodeAdapter
import com.chad.library.adapter.base.entity.node.BaseNode
import com.quadaTix.superclean.entity.ChildWrapperNode
import com.quadaTix.superclean.entity.ParentFileItemNode

class MediaExpandableAdapter(isVideo: Boolean): BaseNodeAdapter(null) {
    init {
        // Full span keeps each header across all grid columns instead of one cell.
        addFullSpanNodeProvider(ParentFileItemProvider())
        addNodeProvider(MediaChildProvider(isVideo))
    }

    override fun getItemType(data: List<BaseNode>, position: Int): Int {
        return when (data[position]) {
            is ParentFileItemNode -> 0
            is ChildWrapperNode -> 1
            else -> -1
        }
    }
}
