/*
 * Holds a function entry's id, name and icon resource, plus a bindable description whose setter
 * notifies BR.describe observers.
 */
package com.quadaTix.superclean.entity

import android.graphics.drawable.Drawable

import androidx.core.content.ContextCompat
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

import com.quadaTix.superclean.BR
import com.quadatix.commonlibrary.utils.Utils

class FunctionEntity(

    val functionId : String ,

    val functionName : String ,

    val icon : Int

) : BaseObservable() {

    @get:Bindable
    var describe : String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.describe)
        }

    /**
     * Fetched again from the application context on every read, so no drawable is kept.
     */
    val leftDrawable : Drawable?
        get() {
            return ContextCompat.getDrawable(Utils.getApp(), icon)
        }
}
