/*
 * Mutable clean status that SimpleCleanCallBack updates and posts.
 */
package com.quadaTix.superclean.clean

class CleanResult(private val cleanType: String) {
    var cleanStatus = CleanStatus.UNKNOWN

    enum class CleanStatus {
        CLEANING,FINISH,UNKNOWN
    }
}
