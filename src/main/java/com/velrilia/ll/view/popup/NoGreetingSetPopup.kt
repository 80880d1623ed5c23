/*
 * Shows a centered prompt with caller-supplied text and reports only a positive answer. Tapping
 * the determine button calls back with true and then dismisses the popup. Cancel dismisses without
 * any callback, so the caller hears nothing in that case.
 */
package com.velrilia.ll.view.popup

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.TextView
import app.callback.ResultCallback
import com.blankj.utilcode.util.ToastUtils
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.util.XPopupUtils
import io.rong.callkit.R

/**
 * 未设置招呼弹窗
 */
@SuppressLint("ViewConstructor")
class NoGreetingSetPopup(context: Context, val content : String, val callback: ResultCallback<Boolean>) :
    CenterPopupView(context), View.OnClickListener {

    private lateinit var tv_cancel: TextView
    private lateinit var tv_determine: TextView
    private lateinit var tv_content : TextView
    private lateinit var tv_switch_title: TextView

    override fun getImplLayoutId(): Int {
        return R.layout.popup_no_greeting_set
    }

    /**
     * Both buttons share this popup as their click listener, and onClick tells them apart by view
     * id.
     */
    private fun initView() {
        tv_cancel = findViewById(R.id.tv_cancel)
        tv_determine = findViewById(R.id.tv_determine)
        tv_content = findViewById(R.id.tv_content)
        tv_cancel.setOnClickListener(this)
        tv_determine.setOnClickListener(this)
        tv_content.text = content



    }

    override fun onClick(v: View?) {
        // A null view or an unmatched id falls through and does nothing.
        when (v?.id) {
            R.id.tv_cancel -> {
                dismiss()
            }
            R.id.tv_determine -> {
                callback.onCallback(true)
               dismiss()
            }
        }
    }

    /**
     * Caps the width at 90 percent of the app width; for example, 1080 px becomes 972 px.
     */
    override fun getMaxWidth(): Int {
        return (XPopupUtils.getAppWidth(context)*0.9f).toInt()
    }

    override fun onCreate() {
        super.onCreate()
        initView()
    }

    fun toast(message : String) {
        ToastUtils.make().show(message)

    }

}
