/*
 * Generic single-layout list adapter that hands each item to BindingHolder, with an optional
 * constructor registering child click view ids.
 */
package com.quadaTix.superclean.adapter

import com.chad.library.adapter.base.BaseQuickAdapter

class WrapperBindingAdapter<DATA>(layoutResId: Int): BaseQuickAdapter<DATA, BindingHolder<DATA>>(layoutResId) {

    constructor(layoutResId: Int, vararg childClickIds: Int): this(layoutResId){
        addChildClickViewIds(*childClickIds)
    }

    override fun convert(holder: BindingHolder<DATA>, item: DATA) {
        holder.bindData(item)
    }
}
