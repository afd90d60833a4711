/*
 * Wraps one FileInfo as a leaf tree node whose selection starts true. Every change to the
 * selection is written through to the FileInfo. It is then announced to registered data-binding
 * callbacks under BR.childNodeSelect.
 */
package com.quadaTix.superclean.entity

import androidx.databinding.Bindable
import androidx.databinding.Observable
import androidx.databinding.PropertyChangeRegistry

import com.chad.library.adapter.base.entity.node.BaseExpandNode
import com.chad.library.adapter.base.entity.node.BaseNode
import com.quadaTix.superclean.BR
import com.valtavik.clean.FileInfo

class ChildWrapperNode(val fileInfo: FileInfo?) : BaseExpandNode() , Observable {

    /**
     * Always null, so this node never has children.
     */
    override val childNode: MutableList<BaseNode>? = null

    @get:Bindable
    var childNodeSelect: Boolean = true
        set(value) {
            field = value
            // A null fileInfo only skips the write-through; observers are still notified.
            fileInfo?.isSelect = value
            mCallbacks.notifyCallbacks(this, BR.childNodeSelect, null)
        }

    fun toggleSelect() {
        childNodeSelect = !childNodeSelect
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
