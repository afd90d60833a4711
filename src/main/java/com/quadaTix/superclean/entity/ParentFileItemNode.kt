/*
 * Models a top-level group node that starts collapsed and selected. Its empty flag and child count
 * are fixed at construction. toggleChildAndSelf flips the group's own flag and then flips each
 * ChildWrapperNode child's flag; other node types are left untouched. Selection changes reach
 * data-binding observers through a lazily created callback registry.
 */
package com.quadaTix.superclean.entity

import androidx.databinding.Bindable
import androidx.databinding.Observable
import androidx.databinding.PropertyChangeRegistry

import com.chad.library.adapter.base.entity.node.BaseExpandNode
import com.chad.library.adapter.base.entity.node.BaseNode
import com.quadaTix.superclean.BR

/**
 *
 * @param name 一级标题名称
 * @param childNode 子节点列表为空不为空表示是否可以展开
 */
class ParentFileItemNode(val name : String , override val childNode : MutableList<BaseNode>?) : BaseExpandNode() , Observable {

    //是否有子节点
    val isEmpty : Boolean

    init {
        isExpanded = false
        isEmpty = childNode.isNullOrEmpty()
    }

    val childSize : Int

    init {
        // The non-null assertion holds because isEmpty is false only for a non-null, non-empty
        // list; for example, three children give 3.
        childSize =  if (isEmpty) 0 else childNode!!.size
    }

    @get:Bindable
    var parentSelect : Boolean = true
        set(value) {
            field = value
            mCallbacks.notifyCallbacks(this, BR.parentSelect, null)
        }

    fun toggleSelf() {
        parentSelect = !parentSelect
    }

    fun toggleChildAndSelf() {
        // A group without children ignores the call, so parentSelect stays unchanged.
        if (isEmpty) return
        toggleSelf()
        childNode?.forEach {
            if (it is ChildWrapperNode) {
                it.toggleSelect()
            }
        }
    }

    /**
     *  属性变更回调注册表
     */

    private val mCallbacks : PropertyChangeRegistry by lazy { PropertyChangeRegistry() }

    override fun removeOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback?) {
        mCallbacks.remove(callback)
    }

    override fun addOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback?) {
        mCallbacks.add(callback)
    }

}
