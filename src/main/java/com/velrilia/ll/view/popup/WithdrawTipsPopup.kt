/*
 * Builds a centred confirmation popup with two buttons that shows the withdrawal values it was
 * given. onCreate inflates the layout and calls initView, which writes the four labels and wires
 * the buttons. Only confirm runs the callback, and cancel simply closes the popup. The width is
 * capped at 80% of the app width.
 */
package com.velrilia.ll.view.popup

import android.content.Context
import android.widget.TextView
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.util.XPopupUtils
import com.velrilia.ll.R

/**
 * Withdrawal summary before it is sent: the amount entered, the money it comes to, the fee and
 * the account kind (type 0 bank card, anything else Alipay). Confirm runs the callback and closes.
 */
class WithdrawTipsPopup(
    context: Context,
    val amount: String,
    val money: String,
    val fee: String,
    val type: Int,
    val callback: () -> Unit
) : CenterPopupView(context) {

    /**
     * All six views are looked up in initView and depend on these ids being present in
     * popup_withdraw_tips.
     */
    private lateinit var tv_amount: TextView
    private lateinit var tv_money: TextView
    private lateinit var tv_fee: TextView
    private lateinit var tv_way: TextView
    private lateinit var tv_cancel: TextView
    private lateinit var tv_confirm: TextView

    private fun initView() {
        tv_amount = findViewById(R.id.tv_amount)
        tv_money = findViewById(R.id.tv_money)
        tv_fee = findViewById(R.id.tv_fee)
        tv_way = findViewById(R.id.tv_way)
        tv_cancel = findViewById(R.id.tv_cancel)
        tv_confirm = findViewById(R.id.tv_confirm)

        // The values are placed into the text exactly as passed, with no formatting or rounding,
        // so the caller must supply strings that are ready to display.
        tv_amount.text = "提现数量：$amount"
        tv_money.text = "折合金额：¥$money"
        tv_fee.text = "手续费：¥$fee"
        tv_way.text = if (type == 0) "提现方式：银行卡" else "提现方式：支付宝"

        // The callback runs before dismiss, so it fires even though the popup is closing at that
        // moment.
        tv_confirm.setOnClickListener {
            callback()
            dismiss()
        }
        // Cancel closes the popup without calling the callback, so nothing is sent.
        tv_cancel.setOnClickListener { dismiss() }
    }

    override fun onCreate() {
        super.onCreate()
        initView()
    }

    override fun getMaxWidth(): Int {
        // For example, an app width of 1080 px gives 1080 * 0.8 = 864 px.
        return (XPopupUtils.getAppWidth(context) * 0.8f).toInt()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.popup_withdraw_tips
    }
}
