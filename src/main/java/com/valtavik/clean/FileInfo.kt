package com.valtavik.clean

/**
 * A file found by a scan: its absolute path and size in bytes. Starts selected, like the list
 * nodes that wrap it; CleanManager.clean deletes only selected files.
 */
class FileInfo(val path: String, val size: Long) {
    var isSelect: Boolean = true
}
