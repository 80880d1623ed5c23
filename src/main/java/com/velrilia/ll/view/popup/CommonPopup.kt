/*
 * Centered dialog with a title, a body and up to two buttons, all text supplied by the caller.
 * initView runs from onCreate; it binds the views, fills them and hides each button whose label is
 * empty. Confirm only notifies the listener and leaves closing the popup to it, while cancel
 * closes the popup without notifying.
 */
package com.velrilia.ll.view.popup

import android.content.Context
import android.view.View
import android.widget.TextView
import com.velrilia.ll.R
import com.lxj.xpopup.core.CenterPopupView

// CenterPopupView封装 只用提供布局即可
class CommonPopup(
    context: Context,
    val title: String,
    val content: String,
    val cancelText: String,
    val confirmText: String,
    val listener: PopupListeners.ConfirmListener
) : CenterPopupView(
    context
) {

    private lateinit var tvTitle: TextView
    private lateinit var tvContent: TextView
    private lateinit var tvCancel: TextView
    private lateinit var tvConfirm: TextView
    private fun initView() {
        tvConfirm = findViewById(R.id.tv_go)
        tvCancel = findViewById(R.id.tv_exit)
        tvTitle = findViewById(R.id.tv_title)
        tvContent = findViewById(R.id.tv_content)
        tvTitle.text = title
        tvContent.text = content
        tvConfirm.text = confirmText
        tvCancel.text = cancelText

        // An empty label removes its button from the layout (GONE), so passing "" for one or both
        // labels gives a one-button or buttonless dialog.
        tvConfirm.visibility = if (confirmText.isNotEmpty()) View.VISIBLE else View.GONE
        tvCancel.visibility = if (cancelText.isNotEmpty()) View.VISIBLE else View.GONE

        tvConfirm.setOnClickListener {
            listener.onConfirm()
        }

        tvCancel.setOnClickListener {
            dismiss()
        }
    }


    override fun onCreate() {
        super.onCreate()
        initView()

    }

    override fun getImplLayoutId(): Int {
        return R.layout.popup_common
    }

}
