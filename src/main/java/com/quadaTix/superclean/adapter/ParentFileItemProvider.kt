/*
 * Renders group headers for both lists: holders are bound on creation, convert pushes the group
 * node and its position, the select view toggles the group with its children, and a row tap
 * expands or collapses it.
 */
package com.quadaTix.superclean.adapter

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.chad.library.adapter.base.BaseNodeAdapter
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quadaTix.superclean.BR
import com.quadaTix.superclean.R
import com.quadaTix.superclean.entity.ParentFileItemNode

class ParentFileItemProvider(override val itemViewType: Int = 0,
                             override val layoutId: Int = R.layout.parent_file_list_item): BaseNodeProvider() {
    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        //使用DataBinding获取与ViewHolder绑定的视图
        DataBindingUtil.getBinding<ViewDataBinding>(helper.itemView)?.let {
            it.setVariable(BR.groupItem, item)
            it.setVariable(BR.position, helper.adapterPosition)
            it.executePendingBindings()
        }
    }

    /**
     * The cast relies on this provider receiving only ParentFileItemNode, which the shown
     * adapters' getItemType maps to type 0.
     */
    override fun onChildClick(helper: BaseViewHolder, view: View, data: BaseNode, position: Int) {
        (data as ParentFileItemNode).toggleChildAndSelf()
    }

    override fun onClick(helper: BaseViewHolder, view: View, data: BaseNode, position: Int) {
        val adapter: BaseNodeAdapter? = getAdapter()
        // Groups whose isEmpty is true ignore row taps and never expand.
        if(adapter != null && !(data as ParentFileItemNode).isEmpty){
            adapter.expandOrCollapse(position)
        }
    }

    override fun onViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        DataBindingUtil.bind<ViewDataBinding>(viewHolder.itemView)
        // Registered on every holder creation so the select view's taps reach onChildClick.
        addChildClickViewIds(R.id.groupSelect)
    }
}
