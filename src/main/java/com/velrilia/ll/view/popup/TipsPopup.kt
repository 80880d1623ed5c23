/*
 * initView, called from onCreate, binds the four text views and wires the buttons. The message
 * view is hidden when content is empty, while the title is always shown.
 */
package com.velrilia.ll.view.popup

import android.content.Context
import android.view.View
import android.widget.TextView
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.util.XPopupUtils
import com.velrilia.ll.R

/**
 * Title, message and two buttons: confirm runs the callback and closes, cancel only closes.
 */
class TipsPopup(
    context: Context,
    val title: String,
    val content: String,
    val callback: () -> Unit
) : CenterPopupView(context) {

    private lateinit var tv_title: TextView
    private lateinit var tv_content: TextView
    private lateinit var tv_cancel: TextView
    private lateinit var tv_confirm: TextView

    private fun initView() {
        tv_title = findViewById(R.id.tv_title)
        tv_content = findViewById(R.id.tv_content)
        tv_cancel = findViewById(R.id.tv_cancel)
        tv_confirm = findViewById(R.id.tv_confirm)

        tv_title.text = title
        tv_content.text = content
        tv_content.visibility = if (content.isNotEmpty()) View.VISIBLE else View.GONE

        // The callback runs before dismiss. If it throws, dismiss is not reached and the popup
        // stays open.
        tv_confirm.setOnClickListener {
            callback()
            dismiss()
        }
        tv_cancel.setOnClickListener { dismiss() }
    }

    override fun onCreate() {
        super.onCreate()
        initView()
    }

    override fun getMaxWidth(): Int {
        // Uses 80% of the app width, so 1080 px gives 864. This is narrower than the 85% the other
        // tip popups here use.
        return (XPopupUtils.getAppWidth(context) * 0.8f).toInt()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.popup_tips
    }
}
