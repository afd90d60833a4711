package com.valtavik.permissionlib

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

/**
 * Keeps the permissions the app asks for and runs one check at a time: the missing ones are shown
 * in PermissionActivity, and the caller's callback gets (still refused, granted) exactly once.
 */
object PermissionHelper {
    private var descriptions: List<String> = emptyList()
    private var permissions: List<String> = emptyList()
    private var serviceUrl = ""
    private var privacyUrl = ""
    private var unPermissions: List<String> = emptyList()
    private var callback: ((unPermissions: List<String>, granted: List<String>) -> Unit)? = null

    /** descriptions[i] explains permissions[i]. */
    fun setupPermissions(descriptions: MutableList<String>, permissions: MutableList<String>, serviceUrl: String, privacyUrl: String) {
        this.descriptions = descriptions.toList()
        this.permissions = permissions.toList()
        this.serviceUrl = serviceUrl
        this.privacyUrl = privacyUrl
    }

    fun checkPermissions(
        context: Context,
        simpleStyle: Boolean = false,
        showDesc: Boolean = true,
        permissionsCheckComplete: (unPermissions: List<String>, granted: List<String>) -> Unit
    ) {
        callback = permissionsCheckComplete
        unPermissions = permissions.filter { ContextCompat.checkSelfPermission(context, it) != PackageManager.PERMISSION_GRANTED }
        if (unPermissions.isEmpty()) {
            answer(emptyList())
            return
        }
        val missingDescriptions = ArrayList(unPermissions.map { descriptions.getOrElse(permissions.indexOf(it)) { "" } })
        PermissionActivity.start(context, simpleStyle, missingDescriptions, serviceUrl, privacyUrl, showDesc)
    }

    fun onAgree(activity: Activity, requestCode: Int) {
        ActivityCompat.requestPermissions(activity, unPermissions.toTypedArray(), requestCode)
    }

    /** An interrupted request comes back with empty arrays: then all asked ones count as refused. */
    fun onRequestPermissionsResult(activity: Activity, requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        val granted = permissions.filterIndexed { i, _ -> grantResults.getOrNull(i) == PackageManager.PERMISSION_GRANTED }
        answer(unPermissions - granted)
    }

    fun onDisAgree() {
        answer(unPermissions)
    }

    private fun answer(refused: List<String>) {
        val complete = callback ?: return
        callback = null
        complete(refused, permissions - refused)
    }
}
