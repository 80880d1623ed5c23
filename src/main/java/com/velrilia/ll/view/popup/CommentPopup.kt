/*
 * Bottom sheet that collects a comment: tapping tv_comment sends the trimmed text of et_comment to
 * callback and dismisses the popup.
 */
package com.velrilia.ll.view.popup

import android.content.Context
import android.widget.EditText
import android.widget.TextView
import app.callback.ResultCallback
import com.velrilia.ll.R
import com.lxj.xpopup.core.BottomPopupView
import com.pridedex.base.utils.AppUtils

class CommentPopup(context: Context, val callback: ResultCallback<String>) :
    BottomPopupView(context) {

    private lateinit var etComment: EditText
    private lateinit var tvComment: TextView

    private fun initView() {
        etComment = findViewById(R.id.et_comment)
        tvComment = findViewById(R.id.tv_comment)
        tvComment.setOnClickListener {
            // A tap that AppUtils.isFastClickWithin(1000) flags is ignored, with no callback and
            // no dismissal.
            if (AppUtils.isFastClickWithin(1000))
                return@setOnClickListener

            // An empty or all-blank entry is still passed on, as an empty string.
            callback.onCallback(etComment.text.trim().toString())
            dismiss()
        }
    }

    override fun onCreate() {
        super.onCreate()
        initView()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.popup_comment
    }

}
