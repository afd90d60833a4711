/*
 * Application-scoped ViewModel that starts scans and cleaning on the shared CleanManager instance.
 * Each scan passes a LiveEventScanCallBackImpl tagged with its own key, and cleaning passes a
 * SimpleCleanCallBack tagged with the caller's type. Results therefore come back through those
 * callbacks, since every method returns nothing.
 */
package com.quadaTix.superclean.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel

import com.quadaTix.superclean.clean.LiveEventScanCallBackImpl
import com.quadaTix.superclean.clean.ScanResult
import com.quadaTix.superclean.clean.SimpleCleanCallBack
import com.valtavik.clean.CleanManager

class CleanViewModel(context: Application) : AndroidViewModel(context) {

    private val cleanManager = CleanManager.getInstance(getApplication<Application>())

    /**
     * 获取垃圾信息
     */
    fun getPhoneGarbageInfo() {
        cleanManager.scanGrabage(LiveEventScanCallBackImpl("GarbageScan",true))
    }

    /**
     * 获取微信垃圾信息
     */
    fun getWeChatGarbage() {
        cleanManager.scanWechat(LiveEventScanCallBackImpl("WeChatScan"))
    }

    /**
     * 获取图片垃圾信息
     */
    fun getPictureGarbage() {
        cleanManager.getImgData(LiveEventScanCallBackImpl("PictureScan"))
    }
    /**
     * 获取视频垃圾信息
     */
    fun getVideoGarbage() {
        cleanManager.getVideoData(LiveEventScanCallBackImpl("VideoScan"))
    }

    /**
     * 清理垃圾
     */
    fun cleanGarbage(cleanType: String, scanResult: ScanResult?) {
        // With a null scanResult, the safe call passes null as the list to clean.
        cleanManager.clean(scanResult?.totalGarbageList(),
            SimpleCleanCallBack(cleanType))
    }
}
