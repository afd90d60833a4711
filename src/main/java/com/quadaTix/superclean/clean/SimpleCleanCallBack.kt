/*
 * Tracks one clean operation. onCleaning marks it CLEANING without posting, and onCleanFinish
 * marks it FINISH and posts the same CleanResult on the channel named by cleanType.
 */
package com.quadaTix.superclean.clean

import com.jeremyliao.liveeventbus.LiveEventBus
import com.valtavik.clean.CleanCallBack
import com.valtavik.clean.FileInfo

class SimpleCleanCallBack(private val cleanType: String) : CleanCallBack {
    private val cleanResult = CleanResult(cleanType)

    private var currentCleanFile: FileInfo? = null
    override fun onCleanFinish() {
        cleanResult.cleanStatus = CleanResult.CleanStatus.FINISH
        LiveEventBus.get<CleanResult>(cleanType).post(cleanResult)
        currentCleanFile = null
    }

    override fun onCleaning(fileInfo: FileInfo?) {
        currentCleanFile = fileInfo
        cleanResult.cleanStatus = CleanResult.CleanStatus.CLEANING
    }
}
