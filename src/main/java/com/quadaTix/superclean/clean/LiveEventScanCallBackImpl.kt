/*
 * Publishes the shared ScanResult on the channel named by scanType. It posts once on finish, and
 * per file only when listenScanProcess is true, reposting the same object each time.
 */
package com.quadaTix.superclean.clean

import com.jeremyliao.liveeventbus.LiveEventBus
import com.valtavik.clean.FileInfo

class LiveEventScanCallBackImpl(
    scanType: String,
    private val listenScanProcess: Boolean = false
) : SimpleScanCallBackImpl(scanType) {
    override fun dispatchScanFinish(result: HashMap<String, ArrayList<FileInfo>>?) {
        LiveEventBus.get(scanType, ScanResult::class.java).post(scanResult)
    }

    override fun onDispatchScanning(fileInfo: FileInfo?) {
        scanResult.scanningFileInfo = fileInfo
        if (listenScanProcess) {
            LiveEventBus.get(scanType, ScanResult::class.java).post(scanResult)
        }
    }
}
