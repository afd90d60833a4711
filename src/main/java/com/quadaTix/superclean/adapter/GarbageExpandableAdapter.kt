/*
 * Tree adapter showing parent file groups and their child rows through two node providers.
 */
package com.quadaTix.superclean.adapter

import com.chad.library.adapter.base.BaseNodeAdapter
import com.chad.library.adapter.base.entity.node.BaseNode
import com.quadaTix.superclean.entity.ChildWrapperNode
import com.quadaTix.superclean.entity.ParentFileItemNode

class GarbageExpandableAdapter: BaseNodeAdapter(null) {

    init {
        addNodeProvider(ParentFileItemProvider())
        addNodeProvider(GarbageFileProvider())
    }

    /**
     * Returned types match the providers' itemViewType defaults, 0 for groups and 1 for children;
     * other nodes get -1.
     */
    override fun getItemType(data: List<BaseNode>, position: Int): Int {
        return when (data[position]) {
            is ParentFileItemNode -> 0
            is ChildWrapperNode -> 1
            else -> -1
        }
    }
}
