/*
 * Renders photo or video cells of the media grid: each holder is bound once and sized when
 * created, each cell gets its child node on convert, tapping the select view toggles selection,
 * and tapping the cell opens the file in the system viewer chosen by isVideo.
 */
package com.quadaTix.superclean.adapter

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quadaTix.superclean.BR
import com.quadaTix.superclean.R
import com.quadaTix.superclean.databinding.MediaListBinding
import com.quadaTix.superclean.entity.ChildWrapperNode
import com.quadatix.commonlibrary.utils.MediaHelper

class MediaChildProvider(private val isVideo: Boolean,
                         override val itemViewType: Int = 1,
                         override val layoutId: Int = R.layout.adapter_medai_grid_list_item
                 ): BaseNodeProvider() {
    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        DataBindingUtil.getBinding<ViewDataBinding>(helper.itemView)?.let {
            it.setVariable(BR.childItem, item)
            it.executePendingBindings()
        }
    }

    override fun onChildClick(helper: BaseViewHolder, view: View, data: BaseNode, position: Int) {
        if(data is ChildWrapperNode){
            data.toggleSelect()
        }
    }

    override fun onClick(helper: BaseViewHolder, view: View, data: BaseNode, position: Int) {
        val it = data as ChildWrapperNode
        // Nothing opens when the node has no file info or a null or empty path.
        if(it.fileInfo != null && !it.fileInfo.path.isNullOrEmpty()){
            if(isVideo)
                MediaHelper.openSystemVideo(context, it.fileInfo.path)
            else
                MediaHelper.openSystemAlbum(context, it.fileInfo.path)
        }
    }

    override fun onViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        DataBindingUtil.bind<MediaListBinding>(viewHolder.itemView)?.let {
            // isVideo is fixed per provider, so the video button flag is set once per holder.
            it.showVideoButton = isVideo
            // Cell height is a third of the screen width in pixels, e.g. 1080 / 3 = 360.
            it.root.layoutParams.height = context.resources.displayMetrics.widthPixels / 3
            it.root.requestLayout()
            addChildClickViewIds(R.id.mediaSelect)
        }
    }

}
