/*
 * Row holder for a quick adapter that binds its view once with data binding and pushes the row
 * item and its adapter position into the layout's variables.
 */
package com.quadaTix.superclean.adapter

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quadaTix.superclean.BR

class BindingHolder<DATA>(view: View): BaseViewHolder(view)  {
    protected val holderBinding = DataBindingUtil.bind<ViewDataBinding>(view)

    fun bindData(data: DATA){
        holderBinding?.let {
            it.setVariable(BR.item, data)
            it.setVariable(BR.position, adapterPosition)
            it.executePendingBindings()
        }
    }
}
