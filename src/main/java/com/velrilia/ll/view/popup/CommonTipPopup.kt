/*
 * Centered confirm dialog with a title, a message and two buttons whose labels the caller chooses.
 * Both buttons go through this class's onClick, which reports the choice to callback as an Int and
 * then dismisses. initView runs from onCreate after the popup_tip_dialog layout is inflated, and
 * binds and fills the views.
 */
package com.velrilia.ll.view.popup

import android.content.Context
import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.ToastUtils
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.util.XPopupUtils
import app.callback.ResultCallback
import com.velrilia.ll.R

class CommonTipPopup(
    context: Context,
    val title: String,
    val content: String,
    val cancel: String,
    val determine: String,
    val callback: ResultCallback<Int>
) : CenterPopupView(context), View.OnClickListener {

    private lateinit var tv_switch_title: TextView
    private lateinit var tv_cancel: TextView
    private lateinit var tv_determine: TextView
    private lateinit var tv_content: TextView
    private fun initView() {
        tv_switch_title = findViewById(R.id.tv_switch_title)
        tv_cancel = findViewById(R.id.tv_cancel)
        tv_determine = findViewById(R.id.tv_determine)
        tv_content = findViewById(R.id.tv_content)

        tv_cancel.setOnClickListener(this)
        tv_determine.setOnClickListener(this)

        tv_switch_title.text = title
        tv_content.text = content
        tv_cancel.text = cancel
        tv_determine.text = determine
    }

    override fun onClick(v: View?) {
        // Confirm reports 1 and cancel reports 0. A click from any other view, or a null view,
        // matches neither branch and does nothing.
        when (v?.id) {
            R.id.tv_determine -> {
                callback.onCallback(1)
                dismiss()
            }

            R.id.tv_cancel -> {
                callback.onCallback(0)
                dismiss()
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        initView()

    }

    /**
     * For an app width of 1080 px the cap is 972 px; for 1001 px, 900.9 becomes 900.
     */
    override fun getMaxWidth(): Int {
        // Width is capped at 90% of the value from XPopupUtils.getAppWidth, truncated toward zero by
        // toInt().
        return (XPopupUtils.getAppWidth(context) * 0.9f).toInt()
    }

    fun toast(message: String) {
        ToastUtils.make().show(
            message
        )
    }

    override fun getImplLayoutId(): Int {
        return R.layout.popup_tip_dialog
    }
}
