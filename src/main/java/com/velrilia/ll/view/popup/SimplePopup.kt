/*
 * A centered confirm dialog showing a title, an optional body and one or two buttons. All texts
 * come from the constructor and are applied in initView during onCreate. Confirm reports true and
 * cancel reports false, and each then dismisses the popup.
 */
package com.velrilia.ll.view.popup

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import app.callback.ResultCallback
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.util.XPopupUtils
import io.rong.callkit.R

class SimplePopup(mContext: Context, val title: String, val text: String, val confirmText : String, val cancelText : String, val callback: ResultCallback<Boolean>) :
    CenterPopupView(mContext) {

    private lateinit var tv_title : TextView
    private lateinit var tv_text : TextView
    private lateinit var tv_cancel : TextView
    private lateinit var tv_confirm : TextView
    override fun getImplLayoutId(): Int {
        return R.layout.popup_simple
    }

    override fun getMaxWidth(): Int {
        // Width cap is 80% of XPopupUtils.getAppWidth; for 1080 that gives 864.
        return (XPopupUtils.getAppWidth(getContext()) * 0.8f).toInt()
    }

    override fun onCreate() {
        super.onCreate()
        initView()
    }

    private fun initView(){
        tv_title = findViewById(R.id.tv_title)
        tv_text = findViewById(R.id.tv_content)
        tv_cancel = findViewById(R.id.tv_exit)
        tv_confirm = findViewById(R.id.tv_go)

        tv_title.setText(title)
        tv_text.setText(text)
        tv_cancel.setText(cancelText)
        tv_confirm.setText(confirmText)

        // An empty body hides its view, so the dialog shrinks to title and buttons.
        tv_text.visibility = if (text.isNotEmpty()) View.VISIBLE else View.GONE
        // An empty cancelText removes the cancel button, leaving confirm as the only listener that
        // can fire, so callback can then only receive true.
        tv_cancel.visibility = if (TextUtils.isEmpty(cancelText)) View.GONE else View.VISIBLE

        // The callback runs before dismiss, so the caller reacts while the popup is still showing.
        tv_confirm.setOnClickListener {
            callback.onCallback(true)
            dismiss()
        }

        tv_cancel.setOnClickListener {
            callback.onCallback(false)
            dismiss()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
