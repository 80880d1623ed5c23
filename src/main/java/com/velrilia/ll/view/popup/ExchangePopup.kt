/*
 * Shows a bottom sheet where the user types a coin amount to exchange and checks it against the
 * balance passed in as num. A valid amount is handed as typed text to callback before the sheet
 * dismisses. The tip line is rewritten on every edit, and all wiring happens in initView from
 * onCreate.
 */
package com.velrilia.ll.view.popup

import app.callback.ResultCallback

import android.annotation.SuppressLint
import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.widget.EditText
import android.widget.TextView

import com.blankj.utilcode.util.ToastUtils
import com.lxj.xpopup.core.BottomPopupView
import com.pridedex.base.widget.CashierInputFilter

import io.rong.callkit.R

@SuppressLint("SetTextI18n")
class ExchangePopup(
    context: Context,
    val num: String,
    val callback: ResultCallback<String>
) : BottomPopupView(context) {
    private lateinit var et_exchange_num: EditText
    private lateinit var tv_exchange_num_tips: TextView
    private lateinit var tv_confirm: TextView

    @SuppressLint("NewApi", "SetTextI18n")
    private fun initView() {
        et_exchange_num = findViewById(R.id.et_exchange_num);
        tv_exchange_num_tips = findViewById(R.id.tv_exchange_num_tips);
        tv_confirm = findViewById(R.id.tv_confirm);
        tv_exchange_num_tips.text = "可兑换0金币,"
        tv_confirm.setOnClickListener {
            // Rejects an empty field, or any value that parses to zero such as 0 or 0.00, with a
            // prompt.
            if (et_exchange_num.text.toString().length <= 0 || et_exchange_num.text.toString()
                    .toFloat() == 0f
            ) {
                toast("请输入兑换金币数量")
                return@setOnClickListener
            }
            // Amount and balance are both compared as floats: with num 100, typing 150 gives 150
            // <= 100 false and shows the insufficient-balance toast.
            if (!(et_exchange_num.text.toString().toFloat() <= num.toFloat())) {
                toast("钻石余额不足")
                return@setOnClickListener
            }
            // The raw text, not the parsed number, is what the callback receives.
            this.callback.onCallback(et_exchange_num.text.toString())
            this.dismiss()


        }
        var filters: Array<InputFilter> = arrayOf(CashierInputFilter())
        et_exchange_num.filters = filters
        et_exchange_num.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Echoes the current text into the tip, so an empty field shows no number.
            override fun afterTextChanged(s: Editable?) {
                tv_exchange_num_tips.text = "可兑换${s}金币,"
            }

        })
    }

    override fun onCreate() {
        super.onCreate()
        initView()
    }

    fun toast(message: String) {
        ToastUtils.make().show(message)
    }


    override fun getImplLayoutId(): Int {
        return R.layout.dialog_exchange_gold
    }

}
