/*
 * Shows a bottom sheet with a text and an icon resource. Both the close icon and the OK button
 * report true to the callback and dismiss the sheet, so the caller cannot tell which one was used.
 */
package com.velrilia.ll.view.popup

import app.callback.ResultCallback
import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.lxj.xpopup.core.BottomPopupView
import io.rong.callkit.R

/**
 * 友谊宣言弹框
 */
class FriendshipDeclarationPopup(
    context: Context,
    val text: String,
    val icon: Int,
    val callback: ResultCallback<Boolean>
) : BottomPopupView(context) {

    private lateinit var tv_text: TextView
    private lateinit var iv_icon: ImageView
    private lateinit var iv_close: ImageView

    private fun initView() {
        tv_text = findViewById(R.id.tv_text)
        iv_icon = findViewById(io.rong.imkit.R.id.iv_icon)
        iv_close = findViewById(R.id.iv_close)
        tv_text.text = text
        iv_icon.setImageResource(icon)
        iv_close.setOnClickListener {
            callback.onCallback(true)
            dismiss()
        }
        // The OK button is looked up inline because it needs no field; it behaves exactly like
        // close.
        findViewById<View>(R.id.tv_ok).setOnClickListener {
            callback.onCallback(true)
            dismiss()
        }
    }

    override fun onCreate() {
        super.onCreate()
        initView()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.popup_friendship_declaration
    }

    /**
     * Only delegates to the base class; there is no timer or presenter here to release.
     */
    override fun onDestroy() {
        super.onDestroy()
    }
}
