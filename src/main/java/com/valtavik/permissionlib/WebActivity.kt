/*
 * Opens a page in an activity of its own. start packs the URL and text zoom into the intent
 * extras. onCreate reads them back into a FixWebView with JavaScript on. A missing zoom extra
 * falls back to 100 percent, and a missing URL leaves the view empty.
 */
package com.valtavik.permissionlib

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity

/** Shows one web page (e.g. a policy) in a FixWebView; links open inside it. */
class WebActivity : AppCompatActivity() {
    companion object {
        /** textZoom is the page's text size in percent. */
        fun start(context: Context, url: String, textZoom: Int = 100) {
            val intent = Intent(context, WebActivity::class.java)
                .putExtra("url", url)
                .putExtra("textZoom", textZoom)
            // Starting an activity from a non-Activity context needs a new task, or the platform
            // refuses the start.
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.lib_permission_web_activity)
        val webView = findViewById<FixWebView>(R.id.lib_permission_web_view)
        webView.settings.javaScriptEnabled = true
        webView.settings.textZoom = intent.getIntExtra("textZoom", 100)
        // Without any WebViewClient, the WebView hands clicked links to another app instead of
        // loading them.
        webView.webViewClient = WebViewClient()
        intent.getStringExtra("url")?.let { webView.loadUrl(it) }
    }
}
