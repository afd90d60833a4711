/*
 * Opens a local video or image in an external viewer app using an ACTION_VIEW intent that carries
 * the file and its MIME type.
 */
package com.quadatix.commonlibrary.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build

import androidx.core.content.FileProvider

import java.io.File

object MediaHelper {

    fun openSystemVideo(context: Context, path: String) =
        context.startActivity(getSafeIntent(context, "video/*", path))

    fun openSystemAlbum(context: Context, path: String) =
        context.startActivity(getSafeIntent(context, "image/*", path))


    private fun getSafeIntent(context: Context, type: String, path: String): Intent {
        val intent = Intent(Intent.ACTION_VIEW)
        val uri: Uri?
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION) //允许目标应用读取该 Uri
            uri = FileProvider.getUriForFile(
                context,
                "com.quadaTix.superclean.fileProvider",
                File(path)
            )
        } else {
            uri = Uri.fromFile(File(path))
        }
        intent.setDataAndType(uri, type)
        return intent
    }

}
