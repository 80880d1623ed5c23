/*
 * Shows a centered dialog with a title, an optional message and an optional cancel button, and
 * reports the user's choice through the callback: true for confirm, false for cancel. The views
 * are looked up and filled in only once the popup is created. Each button sends its answer before
 * dismissing the popup.
 */
package com.velrilia.ll.view.popup

import app.callback.ResultCallback
import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.util.XPopupUtils
import io.rong.callkit.R

class PermissionCenterPopup(
    context: Context,
    val title: String,
    val text: String,
    val confirmText: String,
    val cancelText: String,
    val callback: ResultCallback<Boolean>
) : CenterPopupView(context) {

    private lateinit var tv_title: TextView
    private lateinit var tv_text: TextView
    private lateinit var tv_cancel: TextView
    private lateinit var tv_confirm: TextView

    private fun initView() {
        tv_title = findViewById(R.id.tv_title)
        tv_text = findViewById(R.id.tv_text)
        tv_cancel = findViewById(R.id.tv_cancel)
        tv_confirm = findViewById(R.id.tv_confirm)

        tv_title.text = title
        tv_text.text = text
        tv_cancel.text = cancelText
        tv_confirm.text = confirmText

        // An empty message hides the text view. An empty cancel label hides the cancel button,
        // which leaves confirm as the only button that answers.
        tv_text.visibility = if (TextUtils.isEmpty(text)) View.GONE else View.VISIBLE
        tv_cancel.visibility = if (TextUtils.isEmpty(cancelText)) View.GONE else View.VISIBLE

        tv_confirm.setOnClickListener {
            callback.onCallback(true)
            dismiss()
        }

        tv_cancel.setOnClickListener {
            callback.onCallback(false)
            dismiss()
        }
    }


    override fun onCreate() {
        super.onCreate()
        // Views are bound only after super.onCreate, so the lateinit fields must not be read
        // before this has run.
        initView()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.popup_permission_tips
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun getMaxWidth(): Int {
        // Caps the width at 80% of the app width, so a 1080-pixel-wide app gives at most 864
        // pixels.
        return (XPopupUtils.getAppWidth(context) * 0.8f).toInt()
    }
}
