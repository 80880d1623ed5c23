/*
 * Shows a centered recharge prompt whose message comes from the chosen GotoRechargeType, TEXT by
 * default. The recharge button calls listener.gotoRecharge and then dismisses. The cancel button
 * only dismisses.
 */
package com.velrilia.ll.view.popup

import android.content.Context
import android.widget.TextView
import com.lxj.xpopup.core.CenterPopupView
import io.rong.callkit.R

class GotoRechargePopup(
    context: Context,
    val type: GotoRechargeType = GotoRechargeType.TEXT,
    val listener: OnGotoRechargeListener
) :
    CenterPopupView(context) {
    private lateinit var tvCancel: TextView
    private fun initView() {
        tvGotoRecharge = findViewById(R.id.tv_goto_recharge)
        tvCancel = findViewById(R.id.tv_cancel)
        tvContent = findViewById(R.id.tv_content)

        tvContent.text = type.value

        tvGotoRecharge.setOnClickListener {
            // The listener is notified before dismiss.
            listener.gotoRecharge()
            dismiss()
        }

        tvCancel.setOnClickListener { dismiss() }
    }

    private lateinit var tvContent: TextView
    private lateinit var tvGotoRecharge: TextView
    override fun onCreate() {
        super.onCreate()
        initView()
    }

    override fun getImplLayoutId(): Int = R.layout.dialog_goto_recharge

    interface OnGotoRechargeListener {
        fun gotoRecharge()
        fun cancel()
    }
}
