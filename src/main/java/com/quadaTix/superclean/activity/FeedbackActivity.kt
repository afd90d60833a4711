/*
 * Feedback form screen with a titled top bar. Tapping commit checks that the detail field has
 * text, then shows a toast that either asks for content or confirms success.
 */
package com.quadaTix.superclean.activity

import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import android.widget.Toast

import com.quadaTix.superclean.R
import com.quadaTix.superclean.databinding.FeedbackBinding
import com.quadatix.base.activity.BaseActivity
import com.quadatix.base.enums.TopBarType

class FeedbackActivity : BaseActivity<FeedbackBinding>() {

    override fun initView(savedInstanceState: Bundle?) {
        findViewById<Button>(R.id.commit).setOnClickListener {
            val detail = findViewById<EditText>(R.id.detail)
            // Only an empty string is rejected. Input made only of spaces counts as content,
            // because the text is not trimmed.
            if(detail.text.toString().isEmpty()){
                Toast.makeText(this,"请填写具体反馈的内容",Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            Toast.makeText(this,"反馈成功!",Toast.LENGTH_SHORT).show()
        }
    }

    override fun getTopBarType(): TopBarType {
        // The title bar's text comes from getTopBarTitle below.
        return TopBarType.TitleBar
    }

    override fun getRootLayoutResID(): Int {
        return R.layout.activity_feedback
    }

    override fun getTopBarTitle(): String {
        return "问题反馈"
    }

    override fun processLogic(savedInstanceState: Bundle?) {

    }

    override fun setListener() {

    }

}
