/*
 * Shows a centered popup from popup_notify and turns its two tappable views into a yes/no answer.
 * Tapping tv_btn reports true through the callback, and tapping iv_close reports false; each then
 * dismisses the popup. initView looks up and wires the views. onCreate calls it after the
 * superclass setup, so the lateinit fields are set before any click can arrive.
 */
package com.velrilia.ll.view.popup

import app.callback.ResultCallback
import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import com.velrilia.ll.R
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.util.XPopupUtils

class NotifyPopup(context: Context, val callback: ResultCallback<Boolean>) : CenterPopupView(context) {
    private lateinit var iv_close: ImageView

    private lateinit var iv_gif: ImageView

    private lateinit var tv_btn: TextView

    /**
     * Each click reports to the callback first and then dismisses. iv_gif is only looked up here
     * and is not used further in this class.
     */
    private fun initView() {
        iv_gif = findViewById(R.id.iv_gif)
        iv_close = findViewById(R.id.iv_close)
        tv_btn = findViewById(R.id.tv_btn)
        iv_close.setOnClickListener {
            callback.onCallback(false)
            dismiss()
        }
        tv_btn.setOnClickListener {
            callback.onCallback(true)
            dismiss()
        }
    }

    override fun onCreate() {
        super.onCreate()
        initView()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.popup_notify
    }

    /**
     * The width is capped at 80% of the value from XPopupUtils.getAppWidth for this context.
     */
    override fun getMaxWidth(): Int {
        return (XPopupUtils.getAppWidth(context) * 0.8f).toInt()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

}
