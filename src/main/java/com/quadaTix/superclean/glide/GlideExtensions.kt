package com.quadaTix.superclean.glide

import android.graphics.drawable.Drawable

import androidx.core.content.ContextCompat

import com.bumptech.glide.annotation.GlideExtension
import com.bumptech.glide.annotation.GlideOption
import com.bumptech.glide.request.BaseRequestOptions
import com.quadatix.commonlibrary.utils.Utils

/**
 * Glide 扩展
 */
@GlideExtension
object GlideExtensions {

    /**
     * 合并默认的 placeHolder
     */
    @GlideOption
    @JvmStatic
    fun mergePlaceHolder(
        options: BaseRequestOptions<*>,
        placeHolder: Drawable?,
        errorHolder: Drawable?
    ): BaseRequestOptions<*> = options.placeholder(placeHolder).error(errorHolder)

    /**
     * 合并默认的 placeHolder
     */
    @GlideOption
    @JvmStatic
    fun mergePlaceHolder(
        options: BaseRequestOptions<*>,
        placeHolder: Int,
        errorHolder: Int
    ): BaseRequestOptions<*> = mergePlaceHolder(
        options,
        ContextCompat.getDrawable(Utils.getApp(), placeHolder),
        ContextCompat.getDrawable(Utils.getApp(), errorHolder)
    )
}
