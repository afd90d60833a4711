/*
 * Shows the permission consent screen. start packs the style flags, the permission descriptions
 * and two URLs into an intent, and onCreate unpacks them. initView then wires the views. Disagree,
 * which the close icon also triggers, either finishes the activity or moves its task to the back,
 * then calls PermissionHelper.onDisAgree. Agree passes the activity to PermissionHelper.onAgree,
 * stores an isAgree flag and hides the root layout. A permission result reaching
 * onRequestPermissionsResult is forwarded to PermissionHelper, and then the activity finishes.
 */
package com.valtavik.permissionlib

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.ListView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat

internal class PermissionActivity : AppCompatActivity() {
    /**
     * Assigned in onCreate before initView hands it to the adapter, so it is set before any read.
     */
    private lateinit var unPermissionsDescriptions: ArrayList<String>

    companion object {
        fun start(context: Context, simpleStyle: Boolean, unPermissionsDescriptions: ArrayList<String>, serviceUrl: String, privacyUrl: String,showDesc:Boolean = true) {
            val intent = Intent(context, PermissionActivity::class.java)
            // Lets callers pass a non-Activity context such as an application context, which
            // Android requires for startActivity from outside an activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.putExtra("simpleStyle", simpleStyle)
            // onCreate reads the list back under the same key with getSerializableExtra.
            intent.putExtra("unPermissionsDescriptions", unPermissionsDescriptions)
            intent.putExtra("serviceUrl", serviceUrl)
            intent.putExtra("privacyUrl", privacyUrl)
            intent.putExtra("showDesc",showDesc)
            context.startActivity(intent)
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only on API 26 (O) is the orientation left unlocked; every other level forces portrait.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        setContentView(R.layout.permission_activity)
        // Unchecked cast: the activity must be launched through start, because a missing extra
        // makes this cast throw.
        unPermissionsDescriptions = intent.getSerializableExtra("unPermissionsDescriptions") as ArrayList<String>
        val simpleStyle = intent.getBooleanExtra("simpleStyle", false)
        // Both URLs are required; start always supplies them, and !! throws if either is absent.
        val serviceUrl = intent.getStringExtra("serviceUrl")!!
        val privacyUrl = intent.getStringExtra("privacyUrl")!!
        // The default of true matches start's default for showDesc.
        val showDesc = intent.getBooleanExtra("showDesc",true)
        initView(simpleStyle, serviceUrl, privacyUrl,showDesc)
    }

    private fun initView(simpleStyle: Boolean, serviceUrl: String, privacyUrl: String, showDesc: Boolean) {
        val moreText = SpannableString(resources.getString(R.string.lib_permission_more_policy))
        // Span ends are exclusive, so 8..14 covers characters 8 to 13 and 15..21 covers 15 to 20.
        // The string resource must be at least 21 characters long, or setSpan throws.
        moreText.setSpan(getClickableSpan { WebActivity.start(this, serviceUrl, 100) }, 8, 14, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        moreText.setSpan(getClickableSpan { WebActivity.start(this, privacyUrl, 100) }, 15, 21, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        moreText.setSpan(ForegroundColorSpan(ContextCompat.getColor(this, R.color.colorPrimary)), 8, 14, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        moreText.setSpan(ForegroundColorSpan(ContextCompat.getColor(this, R.color.colorPrimary)), 15, 21, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        findViewById<TextView>(R.id.lib_permission_dialog_more).text = moreText
        // LinkMovementMethod is what makes the ClickableSpans respond to taps.
        findViewById<TextView>(R.id.lib_permission_dialog_more).movementMethod = LinkMovementMethod.getInstance()
        val agreeText = SpannableString(resources.getString(R.string.lib_permission_if_agree))
        // Colours characters 11 to 14. EXCLUSIVE_INCLUSIVE means text inserted at the end of that
        // range would take on the colour as well.
        agreeText.setSpan(ForegroundColorSpan(ContextCompat.getColor(this, R.color.colorPrimary)), 11, 15, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        findViewById<TextView>(R.id.lib_permission_dialog_agree_text).text = agreeText
        findViewById<ListView>(R.id.lib_permission_dialog_listview).adapter = PermissionAdapter(this, unPermissionsDescriptions)
        // GONE rather than INVISIBLE, so the hidden list takes no layout space; the adapter is
        // still set either way.
        findViewById<ListView>(R.id.lib_permission_dialog_listview).visibility = if (showDesc) View.VISIBLE else View.GONE
        findViewById<ImageView>(R.id.lib_permission_close).setOnClickListener {
            // Routes the close icon through the Disagree listener, so both follow the same path.
            findViewById<TextView>(R.id.lib_permission_dialog_disagree_button).performClick()
        }
        findViewById<TextView>(R.id.lib_permission_dialog_disagree_button).setOnClickListener {
            if (simpleStyle){
                finish()
            }else{
                // Keeps this activity alive but sends the whole task to the background.
                moveTaskToBack(true)
            }
            // Runs after finish or moveTaskToBack, which do not end the activity synchronously.
            PermissionHelper.onDisAgree()
        }
        findViewById<TextView>(R.id.lib_permission_dialog_agree_button).setOnClickListener {
            PermissionHelper.onAgree(this, 2457)
            // apply writes the flag asynchronously.
            getSharedPreferences("permission", Context.MODE_PRIVATE).edit().putBoolean("isAgree", true).apply()
            findViewById<RelativeLayout>(R.id.lib_permission_layout_root).setBackgroundColor(ContextCompat.getColor(this, R.color.permission_color_transparent))
            // The activity stays open but shows nothing until onRequestPermissionsResult finishes
            // it.
            findViewById<RelativeLayout>(R.id.lib_permission_layout_root).visibility = View.GONE
        }
        // Runs after the listeners are attached, so the relabelled agree button keeps its click
        // handler.
        if (simpleStyle) {
            findViewById<TextView>(R.id.lib_permission_dialog_agree_text).visibility = View.GONE
            findViewById<TextView>(R.id.lib_permission_dialog_more).visibility = View.GONE
            findViewById<ImageView>(R.id.lib_permission_close).visibility = View.VISIBLE
            findViewById<TextView>(R.id.lib_permission_dialog_agree_button).text = getString(R.string.lib_permission_turn_on)
        }
    }




    /**
     * The empty body skips super, so the back key does nothing on this screen.
     */
    override fun onBackPressed() {

    }


    /**
     * Wraps a lambda as a ClickableSpan, letting each policy link open WebActivity with its own
     * URL.
     */
    private fun getClickableSpan(block: () -> Unit): ClickableSpan {
        return object : ClickableSpan() {
            override fun onClick(widget: View) {
                block()
            }
        }
    }


    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        PermissionHelper.onRequestPermissionsResult(this, requestCode, permissions, grantResults)
        // Finishes for every request code once the result has been forwarded.
        finish()
    }

    override fun finish() {
        super.finish()
        // Called after super.finish, so every exit, including the Disagree path in simple style,
        // closes without an animation.
        overridePendingTransition(0, 0)
    }
}
