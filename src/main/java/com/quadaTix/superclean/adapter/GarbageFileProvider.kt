/*
 * Renders child file rows of the garbage list: the holder is bound once on creation, each row's
 * node is pushed into the binding, and a tap on the select view toggles that child's selection.
 */
package com.quadaTix.superclean.adapter

import android.view.View
import androidx.databinding.DataBindingUtil
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quadaTix.superclean.BR
import com.quadaTix.superclean.R
import com.quadaTix.superclean.databinding.ChildFileListBinding
import com.quadaTix.superclean.entity.ChildWrapperNode

class GarbageFileProvider(override val layoutId: Int = R.layout.child_file_list_item,
                          override val itemViewType: Int = 1): BaseNodeProvider(){
    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        //使用DataBinding获取与ViewHolder绑定的视图
        DataBindingUtil.getBinding<ChildFileListBinding>(helper.itemView)?.let {
            // Needs the binding created in onViewHolderCreated; without it getBinding returns null
            // and the row stays unbound.
            it.setVariable(BR.childNodeWrapper, item)
            it.executePendingBindings()
        }
    }

    override fun onChildClick(helper: BaseViewHolder, view: View, data: BaseNode, position: Int) {
        if(data is ChildWrapperNode) {
            data.toggleSelect()
        }
    }

    override fun onViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        DataBindingUtil.bind<ChildFileListBinding>(viewHolder.itemView)?.let {
            // Registers the select view for child clicks, which routes its taps to onChildClick.
            addChildClickViewIds(R.id.childSelect)
        }
    }


}
