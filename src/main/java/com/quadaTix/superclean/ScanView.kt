package com.quadaTix.superclean

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * The scan mark of the clean screens: its picture turns round while a scan runs.
 */
class ScanView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatImageView(context, attrs) {

    /** Starts the endless turn (ViewExtends.rotateAnimation). */
    fun startScan() = rotateAnimation()

    fun stopScan() = clearAnimation()
}
