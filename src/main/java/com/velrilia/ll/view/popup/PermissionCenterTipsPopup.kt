/*
 * Shows a centered, purely informational popup with a title and an optional message, and no
 * buttons or callback. It fills its two views once created and caps its width at 80% of the app
 * width, the same as the other permission popups.
 */
package com.velrilia.ll.view.popup

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.util.XPopupUtils
import io.rong.callkit.R

class PermissionCenterTipsPopup(
    context: Context,
    val title: String,
    val text: String
) : CenterPopupView(context) {

    private lateinit var tv_title: TextView
    private lateinit var tv_text: TextView


    private fun initView() {
        tv_title = findViewById(R.id.tv_title)
        tv_text = findViewById(R.id.tv_text)

        tv_title.text = title
        tv_text.text = text

        // An empty message hides its view, so only the title remains visible.
        tv_text.visibility = if (TextUtils.isEmpty(text)) View.GONE else View.VISIBLE
    }


    override fun onCreate() {
        super.onCreate()
        initView()
    }


    override fun getImplLayoutId(): Int {
        return R.layout.popup_permission_center_tips
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun getMaxWidth(): Int {
        return (XPopupUtils.getAppWidth(context) * 0.8f).toInt()
    }
}
