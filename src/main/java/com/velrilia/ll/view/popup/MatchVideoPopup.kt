/*
 * Shows a centered two-choice dialog for a video match prompt and reports the user's answer
 * through a Boolean callback. The constructor supplies every text and visibility flag, and
 * onCreate binds the popup_match_video views and applies them. Each button calls the callback once
 * and then dismisses the popup: confirm reports true, while cancel and the close icon report
 * false.
 */
package com.velrilia.ll.view.popup

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.callback.ResultCallback
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.util.XPopupUtils
import io.rong.callkit.R

@SuppressLint("ViewConstructor")
class MatchVideoPopup(
    context: Context,
    val title: String,
    val content: String,
    val cancelText: String,
    val confirmText: String,
    val showCancel: Boolean,
    val showClose: Boolean,
    val callback: ResultCallback<Boolean>
) : CenterPopupView(context) {

    private lateinit var tv_title: TextView
    private lateinit var tv_content: TextView
    private lateinit var tv_cancel: TextView
    private lateinit var tv_confirm: TextView
    private lateinit var iv_close: ImageView

    override fun getImplLayoutId(): Int {
        return R.layout.popup_match_video
    }

    private fun initView() {
        tv_title = findViewById(R.id.tv_title)
        tv_content = findViewById(R.id.tv_content)
        tv_cancel = findViewById(R.id.tv_cancel)
        tv_confirm = findViewById(R.id.tv_confirm)
        iv_close = findViewById(R.id.iv_close)
        tv_title.text = title
        tv_content.text = content
        tv_cancel.text = cancelText
        tv_confirm.text = confirmText
        // Blank content, including whitespace-only content, hides the content line entirely rather
        // than leaving an empty gap.
        tv_content.visibility = if (content.isNotBlank()) View.VISIBLE else View.GONE
        tv_cancel.visibility = if (showCancel) View.VISIBLE else View.GONE
        iv_close.visibility = if (showClose) View.VISIBLE else View.GONE

        tv_confirm.setOnClickListener {
            callback.onCallback(true)
            dismiss()
        }

        // Cancel and close report the same false result, so the caller cannot tell which one was
        // tapped.
        tv_cancel.setOnClickListener {
            callback.onCallback(false)
            dismiss()
        }

        iv_close.setOnClickListener {
            callback.onCallback(false)
            dismiss()
        }
    }

    /**
     * Lets the dialog span the whole app width.
     */
    override fun getMaxWidth(): Int {
        return XPopupUtils.getAppWidth(context)
    }

    override fun onCreate() {
        super.onCreate()
        initView()
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
