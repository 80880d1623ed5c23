/*
 * Asks for confirmation before switching gender, wording the question from the current sex value.
 * The popup handles both button clicks itself. Confirm reports true to the callback, while cancel
 * dismisses without calling it, so the caller only ever receives true.
 */
package com.velrilia.ll.view.popup

import app.callback.ResultCallback
import android.content.Context
import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.ToastUtils
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.util.XPopupUtils
import io.rong.callkit.R

/**
 * 性别切换弹框
 */
class GenderSwitchPopup(
    context: Context,
    val sex: Int,//当前性别
    val callback: ResultCallback<Boolean>
) : CenterPopupView(context),
    View.OnClickListener {

    private lateinit var tv_switch_title: TextView
    private lateinit var tv_cancel: TextView
    private lateinit var tv_determine: TextView

    private fun initView() {
        tv_switch_title = findViewById(R.id.tv_switch_title)
        tv_cancel = findViewById(R.id.tv_cancel)
        tv_determine = findViewById(R.id.tv_determine)

        tv_cancel.setOnClickListener(this)
        tv_determine.setOnClickListener(this)

        // Only 1 gets the male wording; any other value, including 0 or unknown codes, gets the
        // female wording.
        if (sex == 1) {
            tv_switch_title.text = "你当前选择的性别为男，是否要切换为女？"
        } else {
            tv_switch_title.text = "你当前选择的性别为女，是否要切换为男？"
        }
    }

    /**
     * 点击事件
     */
    override fun onClick(v: View?) {
        // Dispatches on view id; clicks from any other view, or a null view, are ignored.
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

    override fun onCreate() {
        super.onCreate()
        initView()
    }

    fun toast(message: String) {
        ToastUtils.make().show(message)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.popup_gender_switch
    }

    /**
     * Caps the width at 90% of the app width.
     */
    override fun getMaxWidth(): Int {
        return (XPopupUtils.getAppWidth(context) * 0.9f).toInt()
    }
}
