package com.quadaTix.superclean.constant

//扫描类型
const val MEDIA_TYPE = "mediaType"
//清理类型
const val GARBAGE_TYPE = "garbageType"
