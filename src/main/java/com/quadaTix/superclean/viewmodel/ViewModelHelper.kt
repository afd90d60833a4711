/*
 * Builds a ViewModelProvider with an AndroidViewModelFactory bound to the app's Application, so
 * repeated calls for the same owner and class return that owner's stored instance.
 */
package com.quadaTix.superclean.viewmodel

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

import com.quadatix.commonlibrary.utils.Utils

object ViewModelHelper {
    /**
     * 获取以 Activity 或者 Fragment 为 ViewModelStoreOwner 的 ViewModel
     */
    fun <V : AndroidViewModel> getAndroidViewModel(
        owner: ViewModelStoreOwner,
        clazz: Class<V>
    ): V = ViewModelProvider(owner, ViewModelProvider.AndroidViewModelFactory(Utils.getApp())).get(clazz)

}
