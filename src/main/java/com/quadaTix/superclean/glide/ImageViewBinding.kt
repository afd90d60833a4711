/*
 * Data-binding adapters that let layouts set imageSource on an ImageView and load it through
 * GlideApp. The placeholder and error drawables can be given separately, or one default drawable
 * can serve as both.
 */
package com.quadaTix.superclean.glide

import android.graphics.drawable.Drawable
import android.widget.ImageView

import androidx.databinding.BindingAdapter

import java.io.File

object ImageViewBinding {

    @JvmStatic
    @BindingAdapter(
        "imageSource", "placeHolder", "errorHolder"
    )
    fun loadImage(
        imageView: ImageView,
        imageSource: String,
        placeholder: Drawable,
        errorHolder: Drawable
    ) {
        GlideApp.with(imageView)
            .load(safeImageSource(imageSource))
            .mergePlaceHolder(
                placeholder,
                errorHolder
            )
            .into(imageView)
    }

    @BindingAdapter(
        "imageSource", "defaultHolder"
    )
    @JvmStatic
    fun loadImage(
        imageView: ImageView,
        imageSource: String,
        defaultHolder: Drawable
    ) {
        loadImage(
            imageView, imageSource, defaultHolder
            , defaultHolder
        )
    }

    /**
     * An empty string becomes null, so Glide gets no model. A path like /storage/emulated/0/a.jpg
     * becomes a File, and anything else, such as a URL, is passed through as the string.
     */
    private fun safeImageSource(imageSource: String): Any? {
        return when {
            imageSource.isEmpty() -> null
            imageSource.startsWith("/storage") -> File(imageSource)
            else -> imageSource
        }
    }
}
