/*
 * Shows a bottom sheet from popup_permission_bottom built from the title, body, confirm and cancel
 * strings the caller passes in. Each choice reports a boolean through the callback and then
 * dismisses the sheet. Confirm reports true, while the cancel label and the rl_v view both report
 * false.
 */
package com.velrilia.ll.view.popup

import app.callback.ResultCallback
import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.lxj.xpopup.core.BottomPopupView
import io.rong.callkit.R

class PermissionBottomPopup(context: Context, val title: String,  val text: String, val confirmText: String, val cancelText: String, val callback: ResultCallback<Boolean>) : BottomPopupView(context) {
    private lateinit var rl_v: RelativeLayout

    private lateinit var tv_cancel: TextView

    private lateinit var tv_confirm: TextView

    private lateinit var tv_location_p_tips: TextView

    private fun initView() {
        rl_v = findViewById(R.id.rl_v)
        tv_cancel = findViewById(R.id.tv_cancel)
        tv_confirm = findViewById(R.id.tv_confirm)
        tv_location_p_tips = findViewById(R.id.tv_location_p_tips)
        // An empty title leaves just the body text. Otherwise the title and body go on separate
        // lines, so title "A" and text "B" display as A, a line break, then B.
        tv_location_p_tips.text = if (TextUtils.isEmpty(title)) text else "$title\n$text"
        tv_cancel.text = cancelText
        tv_confirm.text = confirmText
        // An empty cancelText hides the cancel label with GONE, which leaves only confirm or rl_v
        // to answer.
        tv_cancel.visibility = if (TextUtils.isEmpty(cancelText)) View.GONE else View.VISIBLE
        tv_confirm.setOnClickListener {
            callback.onCallback(true)
            dismiss()
        }
        tv_cancel.setOnClickListener {
            callback.onCallback(false)
            dismiss()
        }
        rl_v.setOnClickListener {
            callback.onCallback(false)
            dismiss()
        }
    }

    override fun onCreate() {
        super.onCreate()
        initView()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.popup_permission_bottom
    }


    override fun onDestroy() {
        super.onDestroy()
    }

}
