package com.valtavik.clean

/** Called on the scan thread: once per file found, then once with the files grouped by folder. */
interface ScanCallBack {
    fun onScaning(fileInfo: FileInfo?)

    fun onScanFinish(result: HashMap<String, ArrayList<FileInfo>>?)
}
