/*
 * Pairs a suggestion's title and description with an icon resource and renders the two as one
 * styled text block.
 */
package com.quadaTix.superclean.entity

import android.graphics.drawable.Drawable
import android.text.Spanned

import androidx.core.content.ContextCompat

import com.quadaTix.superclean.R
import com.quadatix.commonlibrary.utils.ColorUtils
import com.quadatix.commonlibrary.utils.SpanUtils
import com.quadatix.commonlibrary.utils.Utils

data class SuggestionEntity(

    val bigTitle : String ,

    val describe : String ,

    val icon : Int
) {

    /**
     * Styles the title at font size 16 and the description at 13, each with its own color
     * resource, joined by the platform line separator.
     */
    fun wrapperItem() : Spanned {
        // wrapper title and describe each one style
        return SpanUtils().append(bigTitle).setFontSize(16 , true).setForegroundColor(ColorUtils.getColor(R.color.color_252525))
            .append(System.lineSeparator()).append(describe).setFontSize(13 , true).setForegroundColor(ColorUtils.getColor(R.color.color_999999)).create()
    }

    /**
     * Looked up again from the application context on every access.
     */
    val leftDrawable : Drawable? get() =  ContextCompat.getDrawable(Utils.getApp(), icon)

}
