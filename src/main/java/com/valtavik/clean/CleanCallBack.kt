package com.valtavik.clean

/** Called on the clean thread: once per deleted file, then once when cleaning ends. */
interface CleanCallBack {
    fun onCleaning(fileInfo: FileInfo?)

    fun onCleanFinish()
}
