/*
 * Base for scan callbacks. Its final methods update the shared scanResult, then call open hooks
 * that subclasses override to publish it. A null file only sets SCANNING, while each non-null file
 * adds 1 to the count and its size to the total before reaching the hook.
 */
package com.quadaTix.superclean.clean

import com.valtavik.clean.FileInfo
import com.valtavik.clean.ScanCallBack

abstract class SimpleScanCallBackImpl(val scanType: String) : ScanCallBack {
    protected val scanResult = ScanResult(scanType)

    final override fun onScanFinish(result: HashMap<String, ArrayList<FileInfo>>?) {
        this.scanResult.result = result
        this.scanResult.scanType = ScanResult.ScanType.FINISH
        dispatchScanFinish(result)
    }

    /**
     * 实现将扫描结果告知观察者
     */
    protected open fun dispatchScanFinish(result: HashMap<String, ArrayList<FileInfo>>?) {}

    final override fun onScaning(fileInfo: FileInfo?) {
        this.scanResult.scanType = ScanResult.ScanType.SCANNING
        if (fileInfo != null) {
            this.scanResult.totalScanSize += fileInfo.size
            this.scanResult.totalScanCount += 1
            onDispatchScanning(fileInfo)
        }
    }

    /**
     * 将扫描进度告诉观察者
     */
    protected open fun onDispatchScanning(fileInfo: FileInfo?) {}
}
