/*
 * Channel names for scan and clean events; the callbacks in this package use their type string as
 * the LiveEventBus key.
 */
package com.quadaTix.superclean.clean

const val WECHAT_SCAN_EVENT = "WeChatScan"

const val WECHAT_CLEAN = "WeChatClean"

const val VIDEO_SCAN_EVENT = "VideoScan"

const val VIDEO_CLEAN = "VideoClean"

const val PICTURE_SCAN_EVENT = "PictureScan"

const val PICTURE_CLEAN = "PictureClean"

const val CLEAN_EVENT = "CleanEvent"

const val GARBAGE_SCAN_EVENT = "GarbageScan"

const val GARBAGE_CLEAN = "GarbageClean"
