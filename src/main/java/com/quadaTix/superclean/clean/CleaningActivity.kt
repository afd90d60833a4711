/*
 * Shows a spinning image with the "first" extra as status text, then after a fixed delay opens
 * CleanCompleteActivity and closes itself. The timer runs in a MainScope owned by the activity and
 * cancelled in onDestroy. The companion start() is how callers supply both extras.
 */
package com.quadaTix.superclean.clean

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView

import com.quadaTix.superclean.R
import com.quadaTix.superclean.rotateAnimation
import com.quadaTix.superclean.databinding.ActivityCleaningLayoutBinding
import com.quadatix.base.activity.BaseActivity
import com.quadatix.base.enums.TopBarType
import com.jeremyliao.liveeventbus.LiveEventBus

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class CleaningActivity : BaseActivity<ActivityCleaningLayoutBinding>() {
    private val scope = MainScope()

    override fun initView(savedInstanceState: Bundle?) {
        val cleaningIv = findViewById<ImageView>(R.id.cleaning_iv)

        cleaningIv.rotateAnimation()

        mViewBinding.tvDoing.text = intent.getStringExtra("first")

        // After a fixed five seconds, this posts "clean_complete", opens the result screen and
        // finishes this one, unless the screen is destroyed first.
        scope.launch {
            delay(5000)

            // The payload is the channel name itself, and it is posted before the next screen
            // starts.
            LiveEventBus.get<String>("clean_complete").post("clean_complete")

            startActivity(Intent(this@CleaningActivity, CleanCompleteActivity::class.java).apply {
                // "second" is forwarded because the result screen's title lookup throws without
                // it.
                putExtra("second", intent.getStringExtra("second"))
            })

            finish()
        }
    }

    override fun getTopBarType(): TopBarType {
        return TopBarType.None
    }

    override fun getRootLayoutResID(): Int {
        return R.layout.activity_cleaning_layout
    }

    override fun processLogic(savedInstanceState: Bundle?) {

    }

    override fun setListener() {

    }

    override fun onDestroy() {
        // Cancelling stops a pending delay, so nothing is posted and no screen is opened after
        // destruction.
        scope.cancel()
        super.onDestroy()
    }

    /**
     * Left empty without calling super, so Back does nothing while cleaning runs.
     */
    override fun onBackPressed() {
        
    }

    companion object {
        /**
         * Both strings are required: "first" is shown here and "second" is passed on to the result
         * screen.
         */
        fun start(context: Context,first: String,second: String) {
            Intent(context,CleaningActivity::class.java).apply {
                putExtra("first",first)
                putExtra("second",second)
                context.startActivity(this)
            }
        }
    }
}
