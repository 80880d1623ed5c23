/*
 * Shows a centered popup from popup_notify_setting with a single ll_confirm view. Tapping it
 * reports true to the callback and then dismisses; no path in this class reports false.
 */
package com.velrilia.ll.view.popup

import app.callback.ResultCallback
import android.content.Context
import android.widget.LinearLayout
import com.velrilia.ll.R
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.util.XPopupUtils

class NotifySettingPopup(context: Context, val callback: ResultCallback<Boolean>) : CenterPopupView(context) {
    private lateinit var ll_confirm: LinearLayout

    /**
     * onCreate calls this after super.onCreate, so findViewById looks up ids from the
     * popup_notify_setting layout.
     */
    private fun initView() {
        ll_confirm = findViewById(R.id.ll_confirm)
        ll_confirm.setOnClickListener {
            callback.onCallback(true)
            dismiss()
        }
    }

    override fun onCreate() {
        super.onCreate()
        initView()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.popup_notify_setting
    }

    /**
     * The width cap is the full value from XPopupUtils.getAppWidth.
     */
    override fun getMaxWidth(): Int {
        return XPopupUtils.getAppWidth(context)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

}
