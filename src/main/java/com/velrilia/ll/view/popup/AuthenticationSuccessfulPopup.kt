/*
 * Shows a centered popup with a caller-given message and icon, laid out from
 * popup_authentication_successful. Its views are looked up and wired in onCreate, after the popup
 * library has inflated that layout. The close icon reports true to the callback before dismissing,
 * while the OK button only dismisses.
 */
package com.velrilia.ll.view.popup

import android.annotation.SuppressLint
import app.callback.ResultCallback
import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.velrilia.ll.R
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.util.XPopupUtils

@SuppressLint("ViewConstructor")
class AuthenticationSuccessfulPopup(
    context: Context,
    val text: String,
    val icon: Int,
    val callback: ResultCallback<Boolean>
) : CenterPopupView(
    context
) {
    private lateinit var iv_icon: ImageView
    private lateinit var tv_text: TextView
    private lateinit var iv_close: ImageView

    private fun initView() {
        tv_text = findViewById(R.id.tv_text)
        iv_icon = findViewById(R.id.iv_icon)
        iv_close = findViewById(R.id.iv_close)

        tv_text.text = text
        iv_icon.setImageResource(icon)

        iv_close.setOnClickListener {
            callback.onCallback(true)
            dismiss()
        }
        // The OK button never calls the callback, so only the close icon lets the caller react.
        findViewById<View>(R.id.tv_ok).setOnClickListener {
            dismiss()
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.popup_authentication_successful
    }


    override fun onCreate() {
        super.onCreate()
        initView()
    }

    override fun getMaxWidth(): Int {
        // This caps the width at 80% of the app width, so a 1080-pixel-wide app gives 864 pixels.
        return (XPopupUtils.getAppWidth(context) * 0.80f).toInt()
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
