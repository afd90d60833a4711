/*
 * Subclass of WebView whose constructor replaces the given context, on API 21 and 22 only, with
 * one created from an empty Configuration.
 */
package com.valtavik.permissionlib

import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.util.AttributeSet
import android.webkit.WebView

/**
 * getFixContext runs before the superclass constructor, so the WebView is built on the adjusted
 * context.
 */
class FixWebView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : WebView(getFixContext(context), attrs, defStyleAttr) {
    companion object {
        fun getFixContext(context: Context): Context = when (Build.VERSION.SDK_INT) {
            in Build.VERSION_CODES.LOLLIPOP..Build.VERSION_CODES.LOLLIPOP_MR1 -> {
                context.createConfigurationContext(Configuration())
            }
            else -> {
                context
            }
        }
    }
}
