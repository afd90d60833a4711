/*
 * Accumulates one scan's state: the grouped map set on finish, the latest file, and running count
 * and size totals. Its helpers either flatten the map for cleaning or regroup it into parent and
 * child nodes for an expandable list.
 */
package com.quadaTix.superclean.clean

import android.text.format.Formatter

import com.quadaTix.superclean.entity.ChildWrapperNode
import com.quadaTix.superclean.entity.ParentFileItemNode
import com.quadatix.commonlibrary.utils.Utils
import com.valtavik.clean.FileInfo

class ScanResult(private val scanTypeName: String) {
    /**
     * Each key becomes a parent node label in mapToExpandNodeList, and its files become that
     * node's children.
     */
    var result: HashMap<String, ArrayList<FileInfo>>? = null

    var scanningFileInfo: FileInfo? = null

    var scanType = ScanType.UNKNOWN

    var totalScanCount: Long = 0

    var totalScanSize: Long = 0

    /**
     * Formatted on each read using the application context, giving a readable size such as "1.5
     * MB".
     */
    val scanTotalSize: String get() {
        return Formatter.formatFileSize(Utils.getApp(), totalScanSize)
    }

    override fun toString(): String {
        return "ScanResult(scanTypeName='$scanTypeName', scanType=$scanType,totalScanCount=$totalScanCount, totalScanSize=$totalScanSize)"
    }

    enum class ScanType {
        SCANNING, FINISH, UNKNOWN
    }

    fun totalGarbageList(): List<FileInfo>? {
        // Returns null rather than an empty list when the map is missing or empty.
        if (result == null || result?.isEmpty() == true) return null
        val totalResultList = ArrayList<FileInfo>()
        result?.values?.forEach { value ->
            totalResultList.addAll(value)
        }
        // For example, two keys holding 2 and 3 files produce one list of 5.
        return totalResultList
    }

    fun mapToExpandNodeList(): List<ParentFileItemNode>? {
        if (result == null || result?.isEmpty() == true) return null
        // This local shadows the property, which is why the map is read through this.result below.
        val result = ArrayList<ParentFileItemNode>()
        this.result?.forEach { (parentPath, childList) ->
            val fileItemList = ArrayList<ChildWrapperNode>()
            childList.forEach {
                fileItemList.add(ChildWrapperNode(it))
            }
            result.add(ParentFileItemNode(parentPath,fileItemList.toMutableList()))
        }
        return result
    }
}
