/*
 * Shows a centered popup from popup_pay_select. Tapping one of its two image buttons reports an
 * Int choice through the callback and dismisses the popup. The popup animator is the superclass
 * default, and the width is capped the same way as in NotifyPopup.
 */
package com.velrilia.ll.view.popup

import app.callback.ResultCallback
import android.content.Context
import android.widget.ImageView
import com.velrilia.ll.R
import com.lxj.xpopup.animator.PopupAnimator
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.util.XPopupUtils

class PaySelectPopup(context: Context, val callback: ResultCallback<Int>) : CenterPopupView(context) {
    private lateinit var bt_alipay: ImageView

    private lateinit var bt_wechat_pay: ImageView

    private fun initView() {
        bt_alipay = findViewById(R.id.bt_alipay)
        bt_wechat_pay = findViewById(R.id.bt_wechat_pay)
        // bt_wechat_pay reports 1 and bt_alipay reports 2. Callers can tell the choice apart only
        // by these numbers.
        bt_wechat_pay.setOnClickListener {
            callback.onCallback(1)
            dismiss()
        }
        bt_alipay.setOnClickListener {
            callback.onCallback(2)
            dismiss()
        }
    }

    override fun onCreate() {
        super.onCreate()
        initView()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.popup_pay_select
    }

    override fun getPopupAnimator(): PopupAnimator {
        return super.getPopupAnimator()
    }

    /**
     * The width is capped at 80% of the value from XPopupUtils.getAppWidth.
     */
    override fun getMaxWidth(): Int {
        return (XPopupUtils.getAppWidth(context) * 0.8f).toInt()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

}
